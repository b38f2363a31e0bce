// Stand-in for Minecraft's ModelPartData.
package net.minecraft;

import java.util.*;

public class ModelPartData {
	final Map<String, ModelPartData> children = new LinkedHashMap<>();

	/**
	 * The builder and transform are dropped; only the tree of child names is kept.
	 */
	public ModelPartData method_32117(String name, class_5606 builder, class_5603 transform) { ModelPartData child = new ModelPartData(); children.put(name, child); return child; }

	class_630 build(String name) { Map<String, class_630> parts = new LinkedHashMap<>(); children.forEach((n, d) -> parts.put(n, d.build(n))); return new class_630(name, parts); }
}
