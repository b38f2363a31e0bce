// Stand-in for Minecraft's PacketCodec (no network here: only names the value type).
package net.minecraft;

public record PacketCodec<T>(String name) {
}
