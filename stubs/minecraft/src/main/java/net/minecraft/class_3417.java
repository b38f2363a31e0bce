// Stand-in for Minecraft's SoundEvents: the ones the mod names and the ones the stand-in plays.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_20669 = class_3414.of("entity.villager.work_armorer");
	public static final class_3414 field_20672 = class_3414.of("entity.villager.work_cleric");
	public static final class_3414 field_20677 = class_3414.of("entity.villager.work_librarian");
	public static final class_3414 VILLAGER_AMBIENT = class_3414.of("entity.villager.ambient");
	public static final class_3414 VILLAGER_HURT = class_3414.of("entity.villager.hurt");
	public static final class_3414 VILLAGER_DEATH = class_3414.of("entity.villager.death");
	public static final class_3414 VILLAGER_YES = class_3414.of("entity.villager.yes");
	public static final class_3414 VILLAGER_NO = class_3414.of("entity.villager.no");
	public static final class_3414 VILLAGER_TRADE = class_3414.of("entity.villager.trade");
	public static final class_3414 GENERIC_HURT = class_3414.of("entity.generic.hurt");
	public static final class_3414 GENERIC_DEATH = class_3414.of("entity.generic.death");
	public static final class_3414 ZOMBIE_HURT = class_3414.of("entity.zombie.hurt");
	public static final class_3414 ZOMBIE_DEATH = class_3414.of("entity.zombie.death");
	public static final class_3414 PLAYER_HURT = class_3414.of("entity.player.hurt");

	private class_3417() {
	}
}
