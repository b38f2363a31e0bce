// Stand-in for Minecraft's ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {
	private final class_8051 type;

	public class_1738(class_6880<ArmorMaterial> material, class_8051 type, class_1793 settings) { super(settings); this.type = type; }

	/** Wears the held piece, swapping it with what was worn. */
	@Override public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 held = player.method_5998(hand), worn = player.method_6118(type.slot);
		// Swaps every time; Minecraft fails the use when the held and worn stacks are equal.
		player.method_5673(type.slot, held);
		player.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, worn);
		return class_1271.method_29237(worn, world.field_9236);
	}

	public enum class_8051 {
		field_41934(class_1304.field_6169), field_41935(class_1304.field_6174), field_41936(class_1304.field_6172), field_41937(class_1304.field_6166);

		final class_1304 slot;

		class_8051(class_1304 slot) { this.slot = slot; }
	}
}
