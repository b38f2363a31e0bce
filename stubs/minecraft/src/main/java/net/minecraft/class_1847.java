// Stand-in for Minecraft's Potions.
package net.minecraft;

public final class class_1847 {
	public static final class_6880<class_1842> field_8963 = register("healing");
	public static final class_6880<class_1842> field_9005 = register("regeneration");
	public static final class_6880<class_1842> field_8986 = register("strong_healing");
	public static final class_6880<class_1842> field_8980 = register("strong_regeneration");

	private static class_6880<class_1842> register(String name) {
		return class_7923.POTION.getEntry(class_2378.method_10230(class_7923.POTION, class_2960.method_60656(name), new class_1842(name)));
	}
}
