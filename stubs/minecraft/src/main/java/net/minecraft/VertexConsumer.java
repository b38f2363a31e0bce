// Stand-in for Minecraft's VertexConsumer: records which model parts were drawn, with which colour.
package net.minecraft;

import java.util.List;

public record VertexConsumer(class_1921 layer, List<String> drawn) {
	public void draw(String part, int color) { drawn.add(part + " with " + layer.texture() + " colour " + String.format("#%08X", color)); }
}
