// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

public class class_4587 {
	private int depth;

	/**
	 * Counts push and pop depth and stores no matrices, unlike Minecraft's stack of transformation
	 * entries.
	 */
	public void method_22903() { depth++; }
	public void method_22909() { if (--depth < 0) throw new IllegalStateException("Matrix stack popped too far"); }
}
