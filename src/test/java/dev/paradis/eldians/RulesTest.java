/*
 * Calls the mod's rule methods directly and checks their results: identity and skin numbering,
 * role rolls, races of bloodlines, config chances, site kinds, locate filtering, rotation, site
 * terrain, ferry landings, the armband recipe, disguises, transfer scopes, safe paths and guard
 * relations. Tests that need a world all share one started server from server(dir), so blocks and
 * border changes made by one test stay visible to the others. Because of that, a test that changes
 * the world border puts it back in a finally block.
 */
package dev.paradis.eldians;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.StringReader;

import daot.BloodlineType;
import daot.DannysAot;

import dev.paradis.eldians.marley.ArmbandRecipe;
import dev.paradis.eldians.marley.Ferry;
import dev.paradis.eldians.marley.MarleyConfig;
import dev.paradis.eldians.marley.MarleyEquipment;
import dev.paradis.eldians.marley.Race;
import dev.paradis.eldians.marley.Races;
import dev.paradis.eldians.marley.Relations;
import dev.paradis.eldians.marley.SafePaths;
import dev.paradis.eldians.marley.world.MarleyLocate;
import dev.paradis.eldians.marley.world.MarleyStructure;
import dev.paradis.eldians.marley.world.SiteKind;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.*;
import net.minecraft.server.GameConsole;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on, called directly (no mixins applied here). */
class RulesTest {
	/**
	 * Shared by every test in the JVM and null until the first server(dir) call.
	 */
	private static MinecraftServer server;

	/** Danny's AOT registered once for this test JVM, and a started server for the world rules. */
	static synchronized MinecraftServer server(Path dir) throws Exception {
		// Only the first caller's directory is used; later calls return the same server whatever
		// dir they pass, and synchronized keeps two tests from starting two servers.
		if (server == null) {
			new DannysAot().onInitialize();
			MarleyEquipment.register();
			dev.paradis.eldians.marley.world.MarleySites.register();
			MinecraftServer started = new MinecraftServer(dir, 0, new GameConsole(System.out));
			started.start();
			// Assigned only after start() returns, so a failed start leaves the field null.
			server = started;
		}
		return server;
	}

	@Test
	void identitiesAndSkins() {
		assertTrue(Identity.valid(143));
		assertFalse(Identity.valid(144));
		assertFalse(Identity.valid(-1));
		// The expected values fit identity = appearance + 48 × faction: 5 + 48 × 2 = 101,
		// faction(101) = 2, and appearance must be below 48 and faction below 3, which gives the
		// valid range 0..143.
		assertEquals(101, Identity.encode(5, 2));
		assertThrows(IllegalArgumentException.class, () -> Identity.encode(48, 0));
		assertThrows(IllegalArgumentException.class, () -> Identity.encode(0, 3));
		assertEquals(2, Identity.faction(101));
		// A negative identity still gives an appearance in 0..47: -1 maps to 47, as
		// Math.floorMod(-1, 48) would.
		assertEquals(47, Identity.appearance(-1));
		assertEquals(5, CivilianSkins.legacy(13));
		assertEquals(7, CivilianSkins.legacy(47));
		// Skins run 0..10, eleven in all, which matches the modulus that forUuid is checked
		// against below.
		assertTrue(CivilianSkins.valid(10));
		assertFalse(CivilianSkins.valid(11));
		assertTrue(CivilianSkins.slim(9));
		assertFalse(CivilianSkins.slim(4));
		// A fixed UUID keeps the expected skin deterministic; floorMod keeps a negative hash code
		// in 0..10.
		UUID id = new UUID(1, -4);
		assertEquals(Math.floorMod(id.hashCode(), 11), CivilianSkins.forUuid(id));
		assertTrue(Identity.valid(Identity.forUuid(id)));
	}

	@Test
	void rolesFollowTheirRollAndProfession() {
		// Rolls sit at both edges of each band: 0–29 farmer, 30–54 merchant, 55–74 blacksmith,
		// 75–84 doctor, 85–99 soldier.
		int[] rolls = {0, 29, 30, 54, 55, 74, 75, 84, 85, 99};
		Role[] roles = {Role.FARMER, Role.FARMER, Role.MERCHANT, Role.MERCHANT, Role.BLACKSMITH, Role.BLACKSMITH, Role.DOCTOR, Role.DOCTOR, Role.SOLDIER, Role.SOLDIER};
		// Each roll is rotated right by 9 bits before the call, so Role.initial must recover it
		// from that form; 29, for example, is passed as 29 << 23.
		for (int i = 0; i < rolls.length; i++) assertEquals(roles[i], Role.initial(Integer.rotateRight(rolls[i], 9)));
		assertEquals(Role.FARMER, Role.of(class_3852.field_17063));
		assertEquals(Role.BLACKSMITH, Role.of(class_3852.field_17052));
		assertEquals(Role.DOCTOR, Role.of(class_3852.field_17055));
		assertEquals(Role.MERCHANT, Role.of(class_3852.field_17051));
	}

	@Test
	void racesOfBloodlines() {
		assertEquals(Race.ELDIAN, Races.from(BloodlineType.ROYAL));
		assertEquals(Race.ELDIAN, Races.from(BloodlineType.ELDIAN));
		assertEquals(Race.ACKERMAN, Races.from(BloodlineType.ACKERMAN));
		assertEquals(Race.MARLEYAN, Races.from(BloodlineType.MARLEYAN));
		// A null bloodline gives UNKNOWN instead of throwing.
		assertEquals(Race.UNKNOWN, Races.from(null));
	}

	@Test
	void configChanceAndSiteKinds() {
		MarleyConfig config = new MarleyConfig();
		config.structureDensity = .5;
		config.frequency.put("camp", 3D);
		// The frequency multiplies the density and the result is capped at 1: 3 × 0.5 = 1.5 gives
		// 1.
		assertEquals(1, config.chance("camp"));
		// An id with no frequency entry, known or not, falls back to the bare density.
		assertEquals(.5, config.chance("town"));
		assertEquals(.5, config.chance("unknown"));
		config.generateStructures = false;
		// With generation off every chance is 0, whatever the frequency.
		assertEquals(0, config.chance("camp"));
		// parse must invert id() for every kind; ids are lower snake case, and an unknown id
		// throws.
		for (SiteKind kind : SiteKind.values()) assertEquals(kind, SiteKind.parse(kind.id()));
		assertEquals("training_ground", SiteKind.TRAINING_GROUND.id());
		assertThrows(IllegalArgumentException.class, () -> SiteKind.parse("castle"));
	}

	@Test
	void locateHandlesOnlyMarleyIds() throws Exception {
		// Parses ids the way the locate command argument does, so both a plain id and a "#" tag
		// can be tested.
		class_7066<class_3195> type = new class_7066<>(class_7924.field_41246);
		assertTrue(MarleyLocate.handles(type.parse(new StringReader("eldian_npcs:marley_town"))));
		assertTrue(MarleyLocate.handles(type.parse(new StringReader("#eldian_npcs:marley_sites"))));
		assertFalse(MarleyLocate.handles(type.parse(new StringReader("minecraft:village_plains"))));
		// Only the marley ids and tag in the eldian_npcs namespace are handled; another id in that
		// namespace, or marley_town under another namespace, is not.
		assertFalse(MarleyLocate.handles(type.parse(new StringReader("eldian_npcs:tower"))));
		assertFalse(MarleyLocate.handles(type.parse(new StringReader("other:marley_town"))));
	}

	@Test
	void rotateTurnsAboutTheCentre() {
		// The point (24, 0) with offset 24 is the middle of one edge of a 48-wide square centred
		// on (24, 24); one rotation leaves it there and the other three move it to (48, 24), (24,
		// 48) and (0, 24).
		assertEquals(new class_2338(24, 0, 0), MarleyStructure.rotate(24, 0, class_2470.field_11467, 24));
		assertEquals(new class_2338(48, 0, 24), MarleyStructure.rotate(24, 0, class_2470.field_11463, 24));
		assertEquals(new class_2338(24, 0, 48), MarleyStructure.rotate(24, 0, class_2470.field_11464, 24));
		assertEquals(new class_2338(0, 0, 24), MarleyStructure.rotate(24, 0, class_2470.field_11465, 24));
	}

	@Test
	void sitesNeedTheirTerrain(@TempDir Path dir) throws Exception {
		class_2378<class_1959> biomes = server(dir).getRegistryManager().get(class_7924.BIOME);
		FlatCoastGenerator gen = new FlatCoastGenerator(biomes);
		List<class_6880<class_1959>> all = biomes.method_42017().toList();
		// Each case is {kind, chunk x, whether a start is expected}; the chunk z is always 5.
		Object[][] cases = {{SiteKind.TOWN, 0, true}, {SiteKind.TOWN, 2, false}, {SiteKind.DOCK, 3, true}, {SiteKind.DOCK, 0, false}, {SiteKind.DOCK, 5, false}};
		for (Object[] c : cases) {
			SiteKind kind = (SiteKind) c[0];
			int chunk = (int) c[1];
			// A town may use only the first biome of the registry, while a dock may use any of
			// them.
			MarleyStructure site = new MarleyStructure(new class_3195.class_7302(class_6885.method_40242(kind == SiteKind.DOCK ? all : all.subList(0, 1)), Map.of(), "surface_structures", "none"), kind);
			var start = site.method_38676(new class_3195.class_7149(null, gen, gen.method_12098(), new class_7138(0), new class_3485(), new class_5819(1), 0, new class_1923(chunk, 5), server.method_30002(), b -> true));
			assertEquals(c[2], start.isPresent(), kind + " at chunk " + chunk);
			// A start lies at the centre of its chunk: chunk 3 gives x = 3 × 16 + 8 = 56, and z =
			// 5 × 16 + 8 = 88.
			start.ifPresent(p -> assertEquals(new class_2338(chunk * 16 + 8, 63, 88), p.position()));
		}
	}

	@Test
	void safeLandingFindsStandingGroundInsideTheBorder(@TempDir Path dir) throws Exception {
		class_3218 world = server(dir).method_30002();
		// Landing works from above or from inside the ground: y 80 and y 63 both settle at the
		// standing spot y 64.
		assertEquals(new class_2338(10, 64, 10), Ferry.safeLanding(world, new class_2338(10, 80, 10)));
		assertEquals(new class_2338(10, 64, 10), Ferry.safeLanding(world, new class_2338(10, 63, 10)));
		// Far out at x 200 no landing is found and the result is null.
		assertNull(Ferry.safeLanding(world, new class_2338(200, 70, 0)));
		// From (66, 70, 0) the nearest standing ground is (63, 64, -3), three blocks back along x
		// and three along z.
		assertEquals(new class_2338(63, 64, -3), Ferry.safeLanding(world, new class_2338(66, 70, 0)));
		// With the border shrunk to 20, x 15 is refused and the landing found is (9, 64, -6).
		world.method_8621().setSize(20);
		try {
			assertEquals(new class_2338(9, 64, -6), Ferry.safeLanding(world, new class_2338(15, 70, 0)));
		} finally {
			// Restored in finally, even when the assertion fails, so later tests on the shared
			// world do not meet the small border.
			world.method_8621().setSize(59_999_968);
		}
	}

	@Test
	void armbandRecipeNeedsOneUniformAndAtMostOneBand(@TempDir Path dir) throws Exception {
		// Only the registered items are needed here, not the world.
		server(dir);
		class_1799 uniform = new class_1799(MarleyEquipment.item("marley_uniform_chestplate")), band = new class_1799(MarleyEquipment.item("marley_armband_soldier"));
		ArmbandRecipe recipe = new ArmbandRecipe(class_7710.MISC);
		assertTrue(recipe.method_8115(grid(uniform, band), null));
		// The order of the stacks in the grid does not matter: band then uniform still produces a
		// fitted uniform.
		class_1799 fitted = recipe.method_8116(grid(band, uniform), null);
		assertTrue(MarleyEquipment.attached(fitted));
		assertTrue(recipe.method_8115(grid(fitted), null));
		// A fitted uniform on its own also matches, and crafting it gives the uniform without its
		// band.
		assertFalse(MarleyEquipment.attached(recipe.method_8116(grid(fitted), null)));
		// The removed band is given back as the remainder in the slot that held the fitted
		// uniform, index 1 here.
		assertTrue(recipe.method_8111(grid(class_1799.field_8037, fitted)).get(1).method_31574(band.method_7909()));
		// Refused: a second band on a fitted uniform, two bands, two uniforms, any other item, or
		// a band with no uniform.
		assertFalse(recipe.method_8115(grid(fitted, band), null));
		assertFalse(recipe.method_8115(grid(uniform, band, band), null));
		assertFalse(recipe.method_8115(grid(uniform, uniform, band), null));
		assertFalse(recipe.method_8115(grid(uniform, new class_1799(class_1802.field_8407)), null));
		assertFalse(recipe.method_8115(grid(band), null));
		assertTrue(recipe.method_8113(1, 1));
	}

	/**
	 * The stacks are passed in the order given, so a stack's index in the list is its slot index.
	 */
	private static class_9694 grid(class_1799... stacks) { return new class_9694(3, 3, new ArrayList<>(List.of(stacks))); }

	@Test
	void disguiseNeedsEveryUniformPiece(@TempDir Path dir) throws Exception {
		class_3218 world = server(dir).method_30002();
		ZombieEntity zombie = new ZombieEntity(class_1299.ZOMBIE, world);
		String[][] sets = {{"marley_uniform_helmet", "marley_uniform_chestplate", "marley_uniform_leggings", "marley_uniform_boots"},
				{"marley_uniform_helmet", "marley_trench_coat", "marley_uniform_leggings", "marley_uniform_boots"}, {"marley_uniform_helmet", "marley_trench_coat", "marley_uniform_leggings", null}};
		// The slots pair up index by index with the entries of each set.
		class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
		for (int s = 0; s < sets.length; s++) {
			// All four slots are set on every pass, and a null entry becomes an empty stack, so
			// nothing is left over from the previous set.
			for (int i = 0; i < 4; i++) zombie.method_5673(slots[i], sets[s][i] == null ? class_1799.field_8037 : new class_1799(MarleyEquipment.item(sets[s][i])));
			// The first two sets, one with the chestplate and one with the trench coat, count as a
			// disguise; the third lacks boots and does not.
			assertEquals(s < 2, MarleyEquipment.disguise(zombie));
		}
	}

	@Test
	void transferScopesCaptureOnlyEldiansAndUnwindInOrder(@TempDir Path dir) throws Exception {
		class_3218 world = server(dir).method_30002();
		// A plain class_1646 is not captured: the returned value's method_33133 holds.
		assertTrue(EldianTransfer.capture(new class_1646(class_1299.field_6077, world)).method_33133());
		class_2487 good = new class_2487(), bad = new class_2487();
		good.method_10569("Identity", 5);
		// 999 lies outside the valid identity range 0..143, so this origin does not count as a
		// returning Eldian.
		bad.method_10569("Identity", 999);
		assertFalse(EldianTransfer.isReturningEldian());
		// The scopes nest like a stack: the inner one's answer replaces the outer one's while it
		// is open, and closing each scope restores the previous answer, ending at false.
		try (var outer = EldianTransfer.returning(new Titan(world, good))) {
			assertTrue(EldianTransfer.isReturningEldian());
			try (var inner = EldianTransfer.returning(new Titan(world, bad))) {
				assertFalse(EldianTransfer.isReturningEldian());
			}
			assertTrue(EldianTransfer.isReturningEldian());
		}
		assertFalse(EldianTransfer.isReturningEldian());
	}

	/** A titan-like entity that carries an origin, as the mixin makes every entity do in the game. */
	static final class Titan extends ZombieEntity implements EldianOrigin {
		private class_2487 origin;

		Titan(class_3218 world, class_2487 origin) { super(class_1299.ZOMBIE, world); this.origin = origin; }

		@Override public class_2487 eldians$getOrigin() { return origin; }
		@Override public void eldians$setOrigin(class_2487 origin) { this.origin = origin; }
	}

	@Test
	void safePathsNeedSafeGroundAndStayNearHome(@TempDir Path dir) throws Exception {
		class_3218 world = server(dir).method_30002();
		// Standing at y 64 needs the block at y 63 below it to be safe ground.
		assertTrue(SafePaths.standing(world, new class_2338(-20, 64, 30)));
		// Each of these blocks placed under the spot makes it unsafe in turn.
		for (class_2248 bad : new class_2248[] {class_2246.field_10092, class_2246.field_10029, class_2246.field_17350, class_2246.field_23860, class_2246.WATER}) {
			world.method_8652(new class_2338(-20, 63, 30), bad.method_9564(), 3);
			assertFalse(SafePaths.standing(world, new class_2338(-20, 64, 30)), bad.toString());
		}
		world.method_8652(new class_2338(-20, 63, 30), class_2246.DIRT.method_9564(), 3);
		// Once dirt is back underneath, stone in the space above at y 65 still makes the spot
		// unsafe.
		world.method_8652(new class_2338(-20, 65, 30), class_2246.STONE.method_9564(), 3);
		assertFalse(SafePaths.standing(world, new class_2338(-20, 64, 30)));
		assertFalse(SafePaths.standing(world, new class_2338(100, 63, 30)));
		ZombieEntity mob = new ZombieEntity(class_1299.ZOMBIE, world);
		// The mob stands in block (-30, 64, 30), which serves as home for the moves below.
		mob.method_5808(-30.5, 64, 30.5, 0, 0);
		// A target two blocks below the floor resolves to the standing spot at y 64; one eleven
		// blocks above gives null.
		assertEquals(new class_2338(-30, 64, 40), SafePaths.nearbyFloor(mob, new class_2338(-30, 62, 40)));
		assertNull(SafePaths.nearbyFloor(mob, new class_2338(-30, 75, 40)));
		// With home (-30, 64, 30) and radius 10, a target 10 blocks away is accepted and one 12
		// blocks away is refused.
		assertTrue(SafePaths.move(mob, new class_2338(-30, 64, 40), 1, new class_2338(-30, 64, 30), 10));
		assertFalse(SafePaths.move(mob, new class_2338(-30, 64, 42), 1, new class_2338(-30, 64, 30), 10));
		// With a null home there is no range check, so a target 30 blocks away is accepted even
		// with radius 1.
		assertTrue(SafePaths.move(mob, new class_2338(-30, 64, 60), 1, null, 1));
	}

	@Test
	void guardsTellFriendsFromEnemies(@TempDir Path dir) throws Exception {
		class_3218 world = server(dir).method_30002();
		var guard = dev.paradis.eldians.marley.MarleyEntities.SOLDIER.method_5883(world);
		guard.method_5808(0.5, 64, 0.5, 0, 0);
		// Uses the static server set by server(dir) above.
		var eldian = new class_3222(server, world, "eldian");
		var marleyan = new class_3222(server, world, "marleyan");
		daot.BloodlineData.get(server).setBloodline(eldian.method_5667(), BloodlineType.ELDIAN);
		daot.BloodlineData.get(server).setBloodline(marleyan.method_5667(), BloodlineType.MARLEYAN);
		eldian.method_5808(10, 64, 0, 0, 0);
		// An Eldian 10 blocks from the guard is an enemy and cannot trade; at 60 blocks away the
		// same player is no longer an enemy.
		assertTrue(Relations.enemy(guard, eldian));
		assertFalse(Relations.canTrade(eldian));
		eldian.method_5808(60, 64, 0, 0, 0);
		assertFalse(Relations.enemy(guard, eldian));
		assertTrue(Relations.friendlyHuman(marleyan));
		assertFalse(Relations.enemy(guard, marleyan));
		assertTrue(Relations.canTrade(marleyan));
		eldian.method_5808(10, 64, 0, 0, 0);
		eldian.gameMode = 1;
		// With gameMode 1 the Eldian is not an enemy, even back at 10 blocks.
		assertFalse(Relations.enemy(guard, eldian));
		// A zombie is always hostile, while prisoners, civilians and the guard itself are not
		// enemies.
		assertTrue(Relations.enemy(guard, new ZombieEntity(class_1299.ZOMBIE, world)));
		assertFalse(Relations.enemy(guard, dev.paradis.eldians.marley.MarleyEntities.PRISONER.method_5883(world)));
		assertFalse(Relations.enemy(guard, dev.paradis.eldians.marley.MarleyEntities.CIVILIAN.method_5883(world)));
		assertFalse(Relations.enemy(guard, guard));
	}
}
