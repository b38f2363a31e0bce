// Stand-in for Minecraft's LocalDifficulty.
package net.minecraft;

public record LocalDifficulty(float value) {}
