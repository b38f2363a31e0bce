// Stand-in for Minecraft's StructureContext.
package net.minecraft;

public record class_6625(class_3485 comp_135, class_5455 registries) {}
