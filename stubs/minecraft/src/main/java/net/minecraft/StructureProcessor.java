// Stand-in for Minecraft's StructureProcessor: may drop or change a template block as it is placed.
package net.minecraft;

public interface StructureProcessor {
	class_2680 process(class_2680 state);
}
