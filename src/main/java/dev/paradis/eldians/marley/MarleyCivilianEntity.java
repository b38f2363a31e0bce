/*
 * Villager-based civilian with a home point that takes one of three professions chosen from its
 * UUID, refuses players that Relations.canTrade rejects, and flees visible class_1588 mobs within
 * 12 blocks through SafePaths. A successful flee sets fleeTicks, which skips the superclass
 * method_5958 for 60 ticks so the flee path is not replaced. Skin and home persist in saved data,
 * and the inherited sounds are silenced by returning null.
 */
package dev.paradis.eldians.marley;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3852;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

public final class MarleyCivilianEntity extends class_1646 implements MarleyHuman {
	private static final class_2940<Integer> SKIN = class_2945.method_12791(MarleyCivilianEntity.class, class_2943.field_13327);
	private class_2338 home;
	private int pathCooldown, fleeTicks;

	public MarleyCivilianEntity(class_1299<? extends class_1646> type, class_1937 world) {
		super(type, world);
		// Same skin rule as guards, 0..7 from the UUID hash, chosen on the server.
		if (!world.field_9236) { method_5841().method_12778(SKIN, Math.floorMod(method_5667().hashCode(), 8)); Races.remember(this); }
		method_5971();
	}
	protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); builder.method_56912(SKIN, 0); }
	public @Override int skin() { return method_5841().method_12789(SKIN); }
	/**
	 * Appends the profession's translated name except for the two excluded professions.
	 */
	protected class_2561 method_23315() { class_5250 name = class_2561.method_43471("entity.eldian_npcs.marleyan"); class_3852 job = method_7231().method_16924(); if (job != class_3852.field_17051 && job != class_3852.field_17062) name.method_27693(" — ").method_10852(class_2561.method_43471("entity.minecraft.villager." + class_7923.field_41195.method_10221(job).method_12832())); return name; }

	public void method_5773() {
		super.method_5773();
		if (method_37908().field_9236 || !method_5805()) return;
		if (home == null) home = method_24515();
		// Only unemployed adults are assigned a profession. The same UUID always yields the same
		// one of three. The class_3218 cast holds because client ticks returned earlier.
		if (method_7231().method_16924() == class_3852.field_17051 && !method_6109()) {
			method_7195(method_7231().method_16921(switch (Math.floorMod(method_5667().hashCode(), 3)) {
				case 0 -> class_3852.field_17056;
				case 1 -> class_3852.field_17057;
				default -> class_3852.field_17059;
			}));
			method_19625(1);
			method_19179((class_3218) method_37908());
		}
		// Drops the current customer once trading with them is no longer allowed.
		if (method_8257() != null && !Relations.canTrade(method_8257())) method_8259(null);
		if (pathCooldown > 0) pathCooldown--;
		if (field_6012 % 20 == 0) {
			List<class_1588> threats = method_37908().method_8390(class_1588.class, method_5829().method_1014(12), e -> e.method_5805() && method_5985().method_6369(e));
			if (!threats.isEmpty() && pathCooldown == 0) {
				// Flees 7 blocks directly away from the first visible threat, snapped to a nearby
				// floor and kept within 32 blocks of home. The 40-tick cooldown applies even when
				// no path is found.
				class_243 away = method_19538().method_1020(threats.getFirst().method_19538()).method_1029().method_1021(7);
				class_2338 point = SafePaths.nearbyFloor(this, class_2338.method_49638(method_19538().method_1019(away)));
				if (point != null && SafePaths.move(this, point, 1.2D, home, 32)) fleeTicks = 60;
				pathCooldown = 40;
			} else if (method_5707(class_243.method_24953(home)) > 28 * 28 && pathCooldown == 0) { SafePaths.move(this, home, .65D, home, 48); pathCooldown = 60; }
		}
	}

	protected void method_5958() { if (fleeTicks > 0) fleeTicks--; else super.method_5958(); }

	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (!method_37908().field_9236 && !Relations.canTrade(player)) { player.method_7353(class_2561.method_43471("message.eldian_npcs.no_trade"), true); return class_1269.field_5814; }
		return super.method_5992(player, hand);
	}

	protected class_3414 method_5994() { return null; }
	protected class_3414 method_6011(class_1282 source) { return null; }
	protected class_3414 method_6002() { return null; }

	/**
	 * Breeding always produces a new CIVILIAN, regardless of the mate.
	 */
	public @Override class_1646 method_7225(class_3218 world, class_1296 mate) { return MarleyEntities.CIVILIAN.method_5883(world); }
	public void method_5652(class_2487 tag) { super.method_5652(tag); tag.method_10569("MarleySkin", skin()); if (home != null) tag.method_10544("MarleyHome", home.method_10063()); }
	public void method_5749(class_2487 tag) { super.method_5749(tag); if (tag.method_10545("MarleySkin")) method_5841().method_12778(SKIN, Math.floorMod(tag.method_10550("MarleySkin"), 8)); home = tag.method_10545("MarleyHome") ? class_2338.method_10092(tag.method_10537("MarleyHome")) : null; }
}
