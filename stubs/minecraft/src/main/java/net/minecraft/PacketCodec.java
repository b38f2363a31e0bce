// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

public record PacketCodec<T>(String name) {}
