// Stand-in for Minecraft's Biome (biomes here differ only by id).
package net.minecraft;

public record class_1959(String name) {
}
