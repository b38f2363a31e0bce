// Stand-in for Minecraft's VillagerData.
package net.minecraft;

public record class_3850(VillagerType type, class_3852 profession, int level) {
	public VillagerType method_16919() { return type; }
	public class_3852 method_16924() { return profession; }
	public int method_16925() { return level; }
	public class_3850 method_16921(class_3852 p) { return new class_3850(type, p, level); }
	/**
	 * Keeps a level below 1 as given; Minecraft's VillagerData raises it to 1.
	 */
	public class_3850 method_16920(int l) { return new class_3850(type, profession, l); }

	public class_2487 toNbt() {
		class_2487 nbt = new class_2487();
		nbt.method_10582("type", class_7923.field_41194.method_10221(type).toString());
		nbt.method_10582("profession", class_7923.field_41195.method_10221(profession).toString());
		nbt.method_10569("level", level);
		return nbt;
	}

	public static class_3850 fromNbt(class_2487 nbt) {
		VillagerType t = class_7923.field_41194.method_10223(class_2960.of(nbt.method_10545("type") ? nbt.method_10558("type") : "plains"));
		class_3852 p = class_7923.field_41195.method_10223(class_2960.of(nbt.method_10545("profession") ? nbt.method_10558("profession") : "none"));
		return new class_3850(t == null ? VillagerType.PLAINS : t, p == null ? class_3852.field_17051 : p, Math.max(1, nbt.method_10550("level")));
	}
}
