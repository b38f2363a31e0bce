// Stand-in for Minecraft's BlockIgnoreStructureProcessor.
package net.minecraft;

public final class class_3793 implements StructureProcessor {
	public static final class_3793 field_16718 = new class_3793();

	@Override public class_2680 process(class_2680 state) { return state.getBlock() == class_2246.STRUCTURE_BLOCK ? null : state; }
}
