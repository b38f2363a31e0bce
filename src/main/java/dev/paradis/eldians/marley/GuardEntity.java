/*
 * Armed guard mob that holds a home point, fights entities that Relations.enemy marks hostile
 * inside its territory with the GunItem in its main hand, and otherwise patrols, escorts an
 * officer or stands at its post. All behaviour runs server-side in method_5773, in a fixed order:
 * timers count down, a pending reload finishes, the target is checked or a new one found, then the
 * guard aims and fires, chases through SafePaths, or falls back to idleMove. blockTarget is the
 * shared give-up path. It drops the target and skips that same entity near the same spot for 200
 * ticks. Home, mode flags, ammo reserve and timers persist through method_5652 and method_5749.
 */
package dev.paradis.eldians.marley;

import daot.gun.GunItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1409;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_4255;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public final class GuardEntity extends class_1314 implements MarleyHuman {
	/**
	 * SKIN stays within 0..7 because it is floor-modded by 8 both at spawn and on load. AIMING is
	 * cleared every tick and set only while the target is in firing range.
	 */
	private static final class_2940<Integer> SKIN = class_2945.method_12791(GuardEntity.class, class_2943.field_13327);
	private static final class_2940<Boolean> AIMING = class_2945.method_12791(GuardEntity.class, class_2943.field_13323);
	private class_2338 home;
	/**
	 * escort is only ever set from saved data here, and it takes priority over patrol in idleMove.
	 */
	private boolean patrol = true, escort;
	private UUID leader, blockedTarget;
	private class_2338 blockedAt;
	/**
	 * reserve is the pool of spare rounds outside the magazine. It starts at 48, and feeding and
	 * loading keep it at most 128.
	 */
	private int movementDelay, shotCooldown, reloadTicks, reserve = 48, unseenTicks, stuckTicks;
	/**
	 * Tick age until which blockedTarget is skipped by the target search, as long as it stays near
	 * blockedAt.
	 */
	private int blockedUntil;
	/**
	 * Position sampled every 40 ticks for stuck detection.
	 */
	private class_243 lastProgress = class_243.field_1353;

	public GuardEntity(class_1299<? extends class_1314> type, class_1937 world) {
		super(type, world); method_5971();
		if (method_5942() instanceof class_1409 nav) { nav.method_6363(true); nav.method_35139(true); }
		// The skin is chosen on the server only, and clients receive it through the tracked SKIN
		// value.
		if (!world.field_9236) { method_5841().method_12778(SKIN, Math.floorMod(method_5667().hashCode(), 8)); Races.remember(this); }
	}

	public static class_5132.class_5133 attributes() { return class_1314.method_26828().method_26868(class_5134.field_23716, 28).method_26868(class_5134.field_23719, .28).method_26868(class_5134.field_23717, 40).method_26868(class_5134.field_23721, 3); }
	protected void method_5959() { field_6201.method_6277(0, new class_1347(this)); field_6201.method_6277(1, new class_4255(this, true)); field_6201.method_6277(8, new class_1361(this, class_1657.class, 6)); field_6201.method_6277(9, new class_1376(this)); }
	protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); builder.method_56912(SKIN, 0); builder.method_56912(AIMING, false); }

	public boolean aiming() { return method_5841().method_12789(AIMING); }
	public @Override int skin() { return method_5841().method_12789(SKIN); }
	public boolean officer() { return method_5864() == MarleyEntities.OFFICER; }
	public boolean police() { return method_5864() == MarleyEntities.POLICE; }
	/**
	 * Falls back to the current block position until a home is set.
	 */
	public class_2338 home() { return home == null ? method_24515() : home; }
	/**
	 * Compares squared distance with 48² = 2304, so the territory is a 48-block sphere. For
	 * example, an offset of (40, 0, 30) gives 1600 + 900 = 2500, which is outside.
	 */
	public boolean insideTerritory(class_2338 pos) { return pos.method_10262(home()) <= 48D * 48D; }

	private void equip() {
		method_5673(class_1304.field_6173, new class_1799(MarleyEquipment.item(officer() || police() ? "marleyan_mauser" : "marleyan_rifle")));
		method_5673(class_1304.field_6169, new class_1799(MarleyEquipment.item("marley_uniform_helmet")));
		method_5673(class_1304.field_6174, new class_1799(MarleyEquipment.item(officer() ? "marley_trench_coat" : "marley_uniform_chestplate")));
		method_5673(class_1304.field_6172, new class_1799(MarleyEquipment.item("marley_uniform_leggings")));
		method_5673(class_1304.field_6166, new class_1799(MarleyEquipment.item("marley_uniform_boots")));
		for (class_1304 slot : class_1304.values()) if (slot.method_5925() == class_1304.class_1305.field_6177 || slot.method_5925() == class_1304.class_1305.field_6178) method_5946(slot, 0);
	}

	/**
	 * Drops at most one item, with a 20% chance, since the method returns when the roll is ≥ .2.
	 * It copies one item from a random non-empty hand or armor stack, and an emptied gun means the
	 * drop never carries loaded rounds.
	 */
	protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
		if (field_5974.method_43057() >= .2F) return;
		ArrayList<class_1799> worn = new ArrayList<>();
		for (class_1304 slot : List.of(class_1304.field_6173, class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)) {
			class_1799 stack = method_6118(slot); if (!stack.method_7960()) worn.add(stack);
		}
		if (!worn.isEmpty()) {
			class_1799 dropped = worn.get(field_5974.method_43048(worn.size())).method_46651(1);
			if (dropped.method_7909() instanceof GunItem) GunItem.setAmmo(dropped, 0);
			method_5775(dropped);
		}
	}

	/**
	 * Stores an immutable copy of the position and always re-equips, replacing any current gear.
	 */
	public void station(class_2338 position, boolean walking) { home = position.method_10062(); patrol = walking; equip(); }

	public void method_5773() {
		super.method_5773();
		if (method_37908().field_9236 || !method_5805() || method_5987()) return;
		// The first server tick fixes home at the spawn block. Equipment is added only when the
		// main hand is empty, so loaded or stationed guards keep their gear.
		if (home == null) { home = method_24515(); if (method_6047().method_7960()) equip(); }
		if (shotCooldown > 0) shotCooldown--;
		if (movementDelay > 0) movementDelay--;
		// The reload finishes on the tick the counter reaches 0 and moves min(reserve, missing
		// rounds). For example, with a magazine of 5, 2 loaded and a reserve of 2, count is 2, the
		// magazine ends at 4 and the reserve at 0.
		if (reloadTicks > 0 && --reloadTicks == 0 && method_6047().method_7909() instanceof GunItem gun) {
			int count = Math.min(reserve, gun.magSize() - GunItem.getAmmo(method_6047()));
			reserve -= count; GunItem.setAmmo(method_6047(), GunItem.getAmmo(method_6047()) + count);
		}
		class_1309 target = method_5968(); method_5841().method_12778(AIMING, false);
		// Drops a target that is no longer an enemy, or when either the target or the guard has
		// left the territory.
		if (target != null && (!Relations.enemy(this, target) || !insideTerritory(target.method_24515()) || !insideTerritory(method_24515()))) {
			method_5980(null); method_5942().method_6340(); target = null; unseenTicks = 0;
		}
		// Searches only once every 20 ticks, offset by entity id so that guards scan on different
		// ticks. A candidate is excluded only while its block is active, it is the blocked UUID,
		// and it is within 4 blocks (16 squared) of blockedAt.
		if (target == null && (field_6012 + method_5628()) % 20 == 0) {
			List<class_1309> candidates = method_37908().method_8390(class_1309.class, method_5829().method_1014(28),
					e -> Relations.enemy(this, e) && method_5985().method_6369(e) && (field_6012 >= blockedUntil || !e.method_5667().equals(blockedTarget) || blockedAt == null || e.method_24515().method_10262(blockedAt) > 16D));
			if (!candidates.isEmpty()) {
				// Takes the nearest candidate by squared distance and allows at least 15 ticks
				// before the first shot.
				candidates.sort(Comparator.comparingDouble(this::method_5858));
				method_5980(candidates.getFirst()); target = method_5968(); shotCooldown = Math.max(shotCooldown, 15);
			}
		}
		if (target != null) {
			method_5988().method_6226(target, 30, 30);
			boolean visible = method_5985().method_6369(target);
			// Counts consecutive ticks without sight of the target, and gives up after 100.
			unseenTicks = visible ? 0 : unseenTicks + 1;
			if (unseenTicks > 100) { blockTarget(target); return; }
			// Within 24 blocks and in sight, the guard stops and fires. An empty magazine starts a
			// reload while the reserve lasts, and otherwise the guard gives up. A shot waits at
			// least 12 ticks before the next one, and a failed fire is retried after 10 ticks. Out
			// of range or out of sight, it chases every 30 ticks and gives up when SafePaths.move
			// fails.
			if (visible && method_5858(target) < 24D * 24D) {
				method_5841().method_12778(AIMING, true); method_5942().method_6340();
				if (shotCooldown == 0 && reloadTicks == 0 && method_6047().method_7909() instanceof GunItem gun) {
					if (GunItem.getAmmo(method_6047()) == 0) {
						if (reserve > 0) reloadTicks = gun.reloadTicks(); else blockTarget(target);
					} else if (NpcGun.fire(this, target)) shotCooldown = Math.max(12, gun.fireCooldownTicks()); else shotCooldown = 10;
				}
			} else if (movementDelay == 0) { if (!SafePaths.move(this, target.method_24515(), 1D, home, 48)) blockTarget(target); movementDelay = 30; }
		} else if (movementDelay == 0 && method_5942().method_6357()) idleMove();
		// Every 40 ticks, if method_23966 is true and the guard has moved less than .2 squared
		// since the last sample, it stops and pauses for 80 ticks. Two stuck samples in a row
		// while it has a target block that target.
		if (field_6012 % 40 == 0) {
			if (method_5942().method_23966() && method_19538().method_1025(lastProgress) < .2D) {
				method_5942().method_6340(); movementDelay = 80; if (++stuckTicks >= 2 && method_5968() != null) blockTarget(method_5968());
			} else stuckTicks = 0;
			lastProgress = method_19538();
		}
	}

	/**
	 * Records the UUID and block position, then bans that target for 200 ticks and pauses movement
	 * for 60 ticks.
	 */
	private void blockTarget(class_1309 target) {
		blockedTarget = target.method_5667(); blockedAt = target.method_24515();
		blockedUntil = field_6012 + 200;
		method_5980(null); method_5942().method_6340(); movementDelay = 60; unseenTicks = 0;
	}

	private void idleMove() {
		// The next idle move comes 80–159 ticks later. An escort adopts the first officer within
		// 24 blocks once, then stands beside it at an x offset of id%3−1 and 2 blocks along z.
		movementDelay = 80 + field_5974.method_43048(80); class_2338 goal = home;
		if (escort) {
			if (leader == null) { var officers = method_37908().method_8390(GuardEntity.class, method_5829().method_1014(24), GuardEntity::officer); if (!officers.isEmpty()) leader = officers.getFirst().method_5667(); }
			if (leader != null && method_37908() instanceof class_3218 w && w.method_14190(leader) instanceof GuardEntity officer && officer.method_5805()) goal = officer.method_24515().method_10069((method_5628() % 3) - 1, 0, 2);
		} else if (patrol) {
			// The phase advances every 240 world ticks and is shifted by home's 48-block cell, so
			// neighbouring posts cycle out of step through the points east, south, west and north.
			// For example, at time 720 with home at x 100 and z −10: 3 + 2 − 1 = 4, so phase 0 and
			// the offset is (r, 0).
			long phase = (method_37908().method_8510() / 240 + Math.floorDiv(home.method_10263(), 48) + Math.floorDiv(home.method_10260(), 48)) % 4;
			int r = police() ? 12 : 18; int[][] offsets = {{r, 0}, {0, r}, {-r, 0}, {0, -r}};
			goal = home.method_10069(offsets[Math.floorMod(phase, 4)][0], 0, offsets[Math.floorMod(phase, 4)][1]);
		}
		// Walks only when the floor found is more than 2 blocks away (squared distance above 4).
		class_2338 floor = SafePaths.nearbyFloor(this, goal); if (floor != null && method_5707(class_243.method_24953(floor)) > 4) SafePaths.move(this, floor, .65D, home, 48);
	}

	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		class_1799 offered = player.method_5998(hand);
		// Feeding only works with the gun's own ammo from a player Relations.friendlyHuman
		// accepts. take tops the reserve up to 128 and is 0 when it is full. Any nonzero take
		// clears blockedTarget so the old target can be picked again, and players in creative mode
		// keep their stack.
		if (method_6047().method_7909() instanceof GunItem gun && offered.method_31574(gun.ammoItem()) && Relations.friendlyHuman(player)) {
			if (!method_37908().field_9236) {
				int take = Math.min(offered.method_7947(), 128 - reserve); reserve += take;
				if (take > 0) blockedTarget = null;
				if (!player.method_7337()) offered.method_7934(take);
			}
			return class_1269.method_29236(method_37908().field_9236);
		}
		return super.method_5992(player, hand);
	}

	public void method_5652(class_2487 tag) { super.method_5652(tag); tag.method_10569("MarleySkin", skin()); if (home != null) tag.method_10544("MarleyHome", home.method_10063()); tag.method_10556("Patrol", patrol); tag.method_10556("Escort", escort); if (leader != null) tag.method_25927("Leader", leader); tag.method_10569("Reserve", reserve); tag.method_10569("Reload", reloadTicks); tag.method_10569("ShotCooldown", shotCooldown); }
	/**
	 * Skin is floor-modded to 0..7, the reserve is clamped to 0..128 and defaults to 48 when
	 * absent, patrol defaults to true, and timers are clamped to 0..200. Block state and movement
	 * timers are not stored, so they restart at zero.
	 */
	public void method_5749(class_2487 tag) { super.method_5749(tag); if (tag.method_10545("MarleySkin")) method_5841().method_12778(SKIN, Math.floorMod(tag.method_10550("MarleySkin"), 8)); home = tag.method_10545("MarleyHome") ? class_2338.method_10092(tag.method_10537("MarleyHome")) : null; patrol = !tag.method_10545("Patrol") || tag.method_10577("Patrol"); escort = tag.method_10577("Escort"); leader = tag.method_25928("Leader") ? tag.method_25926("Leader") : null; reserve = tag.method_10545("Reserve") ? Math.clamp(tag.method_10550("Reserve"), 0, 128) : 48; reloadTicks = Math.clamp(tag.method_10550("Reload"), 0, 200); shotCooldown = Math.clamp(tag.method_10550("ShotCooldown"), 0, 200); }
}
