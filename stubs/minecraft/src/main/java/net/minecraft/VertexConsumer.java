// Stand-in for Minecraft's VertexConsumer.
package net.minecraft;

public record VertexConsumer(class_1921 layer, java.util.List<String> drawn) {
	public void draw(String part, int color) { drawn.add(part + " with " + layer.texture() + " colour " + String.format("#%08X", color)); }
}
