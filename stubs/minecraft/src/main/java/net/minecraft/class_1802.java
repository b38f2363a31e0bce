// Stand-in for Minecraft's Items.
package net.minecraft;

import net.minecraft.class_1792.class_1793;

public final class class_1802 {
	public static final class_1792 AIR = register("air");
	public static final class_1792 field_8861 = register("wheat");
	public static final class_1792 field_8620 = register("iron_ingot");
	public static final class_1792 field_8229 = register("bread");
	public static final class_1792 field_8107 = register("arrow");
	/**
	 * Saddle, potion, axe, sword and shield here are plain items; Minecraft gives them their own
	 * item classes with saddling, drinking, tool and blocking behavior.
	 */
	public static final class_1792 field_8175 = register("saddle", new class_1793().method_7889(1));
	public static final class_1792 field_8407 = register("paper");
	public static final class_1792 field_8469 = register("glass_bottle");
	public static final class_1792 field_8574 = register("potion", new class_1793().method_7889(1));
	public static final class_1792 field_8687 = register("emerald");
	public static final class_1792 field_8810 = register("torch");
	public static final class_1792 field_8370 = register("iron_axe", new class_1793().method_7895(250));
	public static final class_1792 field_8371 = register("iron_sword", new class_1793().method_7895(250));
	public static final class_1792 field_8255 = register("shield", new class_1793().method_7895(336));
	public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate", new class_1738(class_1740.IRON, class_1738.class_8051.field_41935, new class_1793().method_7895(240)));

	private static class_1792 register(String id) { return register(id, new class_1793()); }
	private static class_1792 register(String id, class_1793 settings) { return register(id, new class_1792(settings)); }
	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item); }
}
