// Stand-in for Minecraft's HeldItemFeatureRenderer.
package net.minecraft;

public class class_989<T extends class_1309, M extends EntityModel<T>> extends class_3887<T, M> {
	public class_989(class_3883<T, M> context, HeldItemRenderer renderer) { super(context); }

	/**
	 * Draws a labelled buffer, not the item model itself.
	 */
	@Override public void method_4199(class_4587 matrices, class_4597 vertices, int light, T entity, float a, float b, float c, float d, float e, float f) {
		class_1799 held = entity.method_6047();
		if (!held.method_7960()) vertices.getBuffer(class_1921.method_23576(class_2960.of(held.method_7909().toString()))).draw("held item", -1);
	}
}
