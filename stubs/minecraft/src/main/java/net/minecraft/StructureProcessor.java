// Stand-in for Minecraft's StructureProcessor.
package net.minecraft;

public interface StructureProcessor {
	class_2680 process(class_2680 state);
}
