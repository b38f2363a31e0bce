// Stand-in for Minecraft's ModelData.
package net.minecraft;

public class class_5609 {
	private final ModelPartData root = new ModelPartData();

	public ModelPartData method_32111() { return root; }
	ModelPartData root() { return root; }
}
