// Stand-in for Minecraft's PlayerEntityModel.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
	public final boolean slim;

	public class_591(class_630 root, boolean slim) { super(root); this.slim = slim; }
}
