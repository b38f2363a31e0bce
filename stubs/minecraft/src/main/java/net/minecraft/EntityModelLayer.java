// Stand-in for Minecraft's EntityModelLayer.
package net.minecraft;

public record EntityModelLayer(class_2960 id, String name) {}
