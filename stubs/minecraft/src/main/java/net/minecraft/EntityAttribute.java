// Stand-in for Minecraft's EntityAttribute.
package net.minecraft;

public record EntityAttribute(String id, double fallback) {}
