// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 implements class_1935 {
	private final int maxCount, maxDamage;

	public class_1792(class_1793 settings) { maxCount = settings.maxCount; maxDamage = settings.maxDamage; }

	public class_1792 asItem() { return this; }
	public int getMaxCount() { return maxCount; }

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) { return class_1271.pass(player.method_5998(hand)); }
	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

	public String method_7876() { class_2960 id = class_7923.field_41178.method_10221(this); return id == null ? "item.unregistered" : id.toTranslationKey("item"); }
	public class_2561 getName() { return class_2561.method_43471(method_7876()); }
	@Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

	public static class class_1793 {
		int maxCount = 64, maxDamage;

		public class_1793 method_7889(int count) { maxCount = count; return this; }
		public class_1793 method_7895(int damage) { maxDamage = damage; maxCount = 1; return this; }
	}
}
