// Stand-in for Minecraft's ArmorMaterial.
package net.minecraft;

public record ArmorMaterial(String name) {}
