// Stand-in for Minecraft's DefaultAttributeContainer and its Builder.
package net.minecraft;

import java.util.*;

public class class_5132 {
	private final Map<EntityAttribute, Double> values;

	class_5132(Map<EntityAttribute, Double> values) { this.values = values; }

	/**
	 * A missing attribute yields its fallback in this stub, unlike Minecraft, which throws
	 * IllegalArgumentException for an attribute the container lacks.
	 */
	public double get(class_6880<EntityAttribute> attribute) { return values.getOrDefault(attribute.comp_349(), attribute.comp_349().fallback()); }

	public static class class_5133 {
		private final Map<EntityAttribute, Double> values = new HashMap<>();

		public class_5133 method_26868(class_6880<EntityAttribute> attribute, double value) { values.put(attribute.comp_349(), value); return this; }
		public class_5133 add(class_6880<EntityAttribute> attribute) { return method_26868(attribute, attribute.comp_349().fallback()); }
		public class_5132 build() { return new class_5132(new HashMap<>(values)); }
	}
}
