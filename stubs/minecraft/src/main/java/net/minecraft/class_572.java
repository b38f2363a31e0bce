// Stand-in for Minecraft's BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_1309> extends EntityModel<T> {
	public final class_630 root, field_27433, rightArm;
	public class_573 field_3395 = class_573.field_3409, field_3399 = class_573.field_3409;

	public class_572(class_630 root) { this.root = root; field_27433 = root.getChild("left_arm"); rightArm = root.getChild("right_arm"); }

	@Override public void render(class_4587 matrices, VertexConsumer consumer, int light, int overlay, int color) { root.method_22699(matrices, consumer, light, overlay, color); }

	public enum class_573 { field_3409, field_3410, field_3408 }
}
