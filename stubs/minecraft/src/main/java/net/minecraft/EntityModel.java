// Stand-in for Minecraft's EntityModel.
package net.minecraft;

public abstract class EntityModel<T extends class_1297> {
	public abstract void render(class_4587 matrices, VertexConsumer consumer, int light, int overlay, int color);
}
