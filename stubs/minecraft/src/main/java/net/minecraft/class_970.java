// Stand-in for Minecraft's ArmorFeatureRenderer.
package net.minecraft;

/**
 * Draws one labelled buffer per worn armor piece, not armor models.
 */
public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
	public class_970(class_3883<T, M> context, A inner, A outer, BakedModelManager models) { super(context); }

	@Override public void method_4199(class_4587 matrices, class_4597 vertices, int light, T entity, float a, float b, float c, float d, float e, float f) {
		for (class_1304 slot : class_1304.values())
			if (slot.method_5925() == class_1304.class_1305.field_6178 && !entity.method_6118(slot).method_7960())
				vertices.getBuffer(class_1921.method_23576(class_2960.of(entity.method_6118(slot).method_7909().toString()))).draw(slot.name + " armor", -1);
	}
}
