// Stand-in for Minecraft's ModelPart.
package net.minecraft;

import java.util.*;

public class class_630 {
	private final String name;
	private final Map<String, class_630> children;

	public class_630(String name, Map<String, class_630> children) { this.name = name; this.children = children; }

	public class_630 getChild(String child) {
		class_630 part = children.get(child);
		// A missing child throws IllegalArgumentException here, unlike Minecraft, which throws
		// NoSuchElementException.
		if (part == null) throw new IllegalArgumentException("No child " + child + " in " + name);
		return part;
	}

	public String name() { return name; }
	public void method_22703(class_4587 matrices) {}
	public void method_22699(class_4587 matrices, VertexConsumer consumer, int light, int overlay, int color) {
		// Draws a part's name and color, not cuboids, and a part named root is drawn whole,
		// without its children.
		if (children.isEmpty() || name.equals("root")) consumer.draw(name, color);
		else children.values().forEach(c -> c.method_22699(matrices, consumer, light, overlay, color));
	}

	/** A humanoid part tree: head, body, arms and legs. */
	public static class_630 humanoid(String name) {
		Map<String, class_630> parts = new LinkedHashMap<>();
		for (String p : new String[] {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) parts.put(p, new class_630(p, Map.of()));
		return new class_630(name, parts);
	}
}
