// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_20669 = of("villager.work_armorer");
	public static final class_3414 field_20672 = of("villager.work_cleric");
	public static final class_3414 field_20677 = of("villager.work_librarian");
	public static final class_3414 VILLAGER_AMBIENT = of("villager.ambient");
	public static final class_3414 VILLAGER_HURT = of("villager.hurt");
	public static final class_3414 VILLAGER_DEATH = of("villager.death");
	public static final class_3414 VILLAGER_YES = of("villager.yes");
	public static final class_3414 VILLAGER_NO = of("villager.no");
	public static final class_3414 VILLAGER_TRADE = of("villager.trade");
	public static final class_3414 GENERIC_HURT = of("generic.hurt");
	public static final class_3414 GENERIC_DEATH = of("generic.death");
	public static final class_3414 ZOMBIE_HURT = of("zombie.hurt");
	public static final class_3414 ZOMBIE_DEATH = of("zombie.death");
	public static final class_3414 PLAYER_HURT = of("player.hurt");

	private static class_3414 of(String path) { return class_3414.of("entity." + path); }
}
