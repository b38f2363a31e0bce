/*
 * Checks how Paradis turns villagers into Eldians, how saved villagers move over, breeding,
 * Eldians mixing with villagers, the titan round trip and powered spawn eggs, through the game
 * console. The helper ints writes a UUID the way entity dumps print it, and lines counts dump
 * lines that hold every given piece. Several tests run the game more than once in one directory,
 * so later runs load the earlier run's saved world.
 */
package dev.paradis.eldians;

import static dev.paradis.eldians.Game.find;
import static dev.paradis.eldians.Game.has;
import static dev.paradis.eldians.Game.lacks;
import static dev.paradis.eldians.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Paradis conversion, migration, breeding, mingling, the titan round trip and powered eggs, through the game console. */
class ParadisTitanTest {
	/**
	 * Per-test run directory. Later runs in it load what earlier runs saved.
	 */
	@TempDir
	Path dir;

	/**
	 * Splits the UUID into four 32-bit ints, most significant first, in SNBT int-array form. For
	 * 00000001-0000-0002-0000-000300000004 it gives [I;1,2,3,4].
	 */
	static String ints(String uuid) {
		UUID id = UUID.fromString(uuid);
		long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
		return "[I;" + (int) (m >> 32) + "," + (int) m + "," + (int) (l >> 32) + "," + (int) l + "]";
	}

	/**
	 * Counts lines, not matches. Each line must contain every part given.
	 */
	static long lines(String out, String... parts) {
		return out.lines().filter(l -> java.util.Arrays.stream(parts).allMatch(l::contains)).count();
	}

	@Test
	void paradisVillagersAreEldiansAndSavedVillagersMigrate() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		// Conversion is switched off for the first run, so the Paradis villager is saved as a
		// plain villager.
		Files.writeString(dir.resolve("config/eldian-npcs.json"), "{\"convertParadisVillagers\": false}");
		String first = play(dir, "execute in dannys-aot:paradis run summon minecraft:villager 3 64 3", "summon minecraft:villager 9 64 9", "summon minecraft:villager 19 64 19", "save-all");
		String marked = Game.summoned(first).get(1), other = Game.summoned(first).get(2);
		// One overworld villager gets identity 7 and the other 999, which is out of range, before
		// a save.
		play(dir, "data merge entity " + marked + " {EldianIdentity:7}", "data merge entity " + other + " {EldianIdentity:999}", "save-all");
		// An empty config turns conversion back on for the next run.
		Files.writeString(dir.resolve("config/eldian-npcs.json"), "{}");
		String on = play(dir, "execute in dannys-aot:paradis run summon minecraft:villager 5 64 5", "summon minecraft:villager 30 64 30", "eldians inspect @e", "data get entity @e");
		// The villager with identity 7 takes skin 7 as well. The one with 999 and the new
		// overworld villager read -1, while both Paradis villagers, old and new, are now Eldians.
		has(on, marked + " identity=7 skin=7", other + " identity=-1 skin=-1", find(on, "Summoned new Villager (\\S+)") + " identity=-1",
				"{id:\"eldian_npcs:eldian\",Pos:[5.0d", "{id:\"eldian_npcs:eldian\",Pos:[3.0d");
	}

	@Test
	void villagersBreedEldiansWhereAnEldianOrParadisIsInvolved() throws Exception {
		// The tp in Paradis moves the two villagers summoned so far. Then come an Eldian pair, an
		// Eldian beside a villager, and a pair of villagers in the overworld.
		String out = play(dir, "summon minecraft:villager 0 64 0", "summon minecraft:villager 0 64 0", "execute in dannys-aot:paradis run tp @e 0 64 0",
				"summon eldian_npcs:eldian 20 64 0", "summon eldian_npcs:eldian 21 64 0", "summon eldian_npcs:eldian 40 64 0", "summon minecraft:villager 41 64 0",
				"summon minecraft:villager 60 64 0", "summon minecraft:villager 61 64 0", "tick step 100", "data get entity @e");
		// The Paradis pair, the Eldian pair and the mixed pair each give an Eldian baby. Only the
		// overworld villager pair gives a villager baby.
		assertEquals(3, lines(out, "{id:\"eldian_npcs:eldian\"", "Age:-23"));
		assertEquals(1, lines(out, "{id:\"minecraft:villager\"", "Age:-23"));
		// The Paradis baby is the Eldian at x 0.
		assertEquals(1, lines(out, "{id:\"eldian_npcs:eldian\",Pos:[0.0d", "Age:-23"));
		// All eight parents show an Age beginning with 59 after breeding.
		assertEquals(8, lines(out, "Age:59"));
	}

	@Test
	void villagersTakeEldiansAsVillagers() throws Exception {
		// An adult villager, an adult Eldian beside it and an Eldian baby four blocks away.
		String out = play(dir, "summon minecraft:villager 0 64 0 {Age:6000}", "summon eldian_npcs:eldian 2 64 0 {Age:6000}", "summon eldian_npcs:eldian 0 64 4 {Age:-24000}",
				"tick step 1", "data get entity @e[type=minecraft:villager]");
		// The villager's memories hold the adult Eldian as its look target and list the Eldian
		// baby as a visible villager baby.
		has(out, "\"minecraft:look_target\":" + ints(Game.summoned(out).get(1)), "\"minecraft:visible_villager_babies\":[" + ints(Game.summoned(out).get(2)) + "]");
	}

	@Test
	void titanRoundTripKeepsTheEldian() throws Exception {
		// A level 2 farmer named Marco with skin 4 gets offers when Reiner opens trading. It is
		// then injected, and so is a vanilla villager.
		String first = play(dir, "eldians spawn farmer", "data merge entity @e {VillagerData:{level:2},CustomName:'{\"text\":\"Marco\"}'}", "eldians skin @e 4",
				"join Reiner 1 64 1", "interact Reiner @e[type=eldian_npcs:eldian]", "eldians inspect @e", "daot inject @e[type=eldian_npcs:eldian]", "tick step 40",
				"data get entity @e", "summon minecraft:villager 40 64 40", "daot inject @e[type=minecraft:villager]", "tick step 40", "save-all");
		// Marco's identity is read from the inspect line with skin 4 and is then expected in the
		// titan's saved origin.
		String identity = find(first, "identity=(\\d+) skin=4");
		// The origin stores identity, skin, profession, biome type, level, experience, age and
		// offers.
		has(first, "Trading with Marco: [1 minecraft:emerald -> 4 minecraft:bread]", "EldianOrigin:{Identity:" + identity + ",CivilianSkin:4,Profession:\"minecraft:farmer\",Type:\"minecraft:plains\",Level:2,Experience:1,Age:0,Offers:[{buy:\"minecraft:emerald\"");
		// No Eldian is left in the dump after the injection.
		assertEquals(0, lines(first, "{id:\"eldian_npcs:eldian\""));
		// Reverting in a new run brings Marco back as an Eldian with its identity, skin, level and
		// first offer. The injected villager comes back as a vanilla villager.
		String back = play(dir, "data get entity @e[type=dannys-aot:pure_titan]", "daot revert @e[type=dannys-aot:pure_titan]", "tick step 50", "eldians inspect @e", "data get entity @e");
		has(back, "EldianOrigin:{Identity:" + identity, "identity=" + identity + " skin=4 role=farmer", "Marco has the following entity data: {id:\"eldian_npcs:eldian\"",
				"profession:\"minecraft:farmer\",level:2},Xp:1,Offers:[{buy:\"minecraft:emerald\",buyCount:1", "Villager has the following entity data: {id:\"minecraft:villager\"");
		assertEquals(1, lines(back, "{id:\"minecraft:villager\""));
		// A titan killed before the revert leaves no Eldian and no villager behind.
		String dead = play(dir, "kill @e", "tick step 30", "eldians spawn doctor", "daot inject @e[type=eldian_npcs:eldian]", "tick step 40", "kill @e[type=dannys-aot:pure_titan]",
				"daot revert @e[type=dannys-aot:pure_titan]", "tick step 30", "data get entity @e");
		lacks(dead, "{id:\"eldian_npcs:eldian\"", "{id:\"minecraft:villager\"");
	}

	@Test
	void poweredEggsHatchEldiansWithTheirPower() throws Exception {
		// The egg's tooltip names the power. The Eldian hatched on top of the block at 3 63 3 has
		// the attack power.
		String out = play(dir, "join Hange 0 64 0", "give Hange dannys-aot:attack_villager_spawn_egg", "tooltip Hange", "use Hange 3 63 3", "eldians inspect @e", "data get entity @e[type=eldian_npcs:eldian]");
		has(out, "[tooltip] Attack Titan Eldian Spawn Egg", "power=ATTACK", "{id:\"eldian_npcs:eldian\",Pos:[3.5d,64.0d,3.5d]");
	}
}
