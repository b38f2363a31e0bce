// Stand-in for Minecraft's EntityRenderer.
package net.minecraft;

public abstract class EntityRenderer<T extends class_1297> {
	public abstract class_2960 method_3931(T entity);
	public abstract void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertices, int light);
}
