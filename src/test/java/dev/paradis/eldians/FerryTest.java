/*
 * Checks the ferry terminal, the return pass, population growth in Paradis districts and dock
 * garrisons, by running console commands and then reading the saved data files. The ferry tests
 * follow one player through a journey: the terminal's use moves them to Paradis, a journey record
 * and a dock entry are saved, and the return pass or "marley return" ends the journey. The growth
 * and garrison tests run the game several times in one directory, changing the config between
 * runs, and read the saved counts after each run.
 */
package dev.paradis.eldians;

import static dev.paradis.eldians.Game.has;
import static dev.paradis.eldians.Game.lacks;
import static dev.paradis.eldians.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ferry, Paradis growth and the native dock garrison, through the game console. */
class FerryTest {
	/**
	 * Per-test run directory. Runs that follow each other share the saved world in it.
	 */
	@TempDir
	Path dir;

	/**
	 * Reads one saved-data file of the overworld as SNBT text, as it stands after the last save.
	 */
	String data(String name) throws Exception { return Files.readString(dir.resolve("world/minecraft/overworld/data/" + name + ".snbt")); }

	@Test
	void ferryTakesFriendsToParadisOnce() throws Exception {
		// Mikasa stands next to the terminal, Far is about seven blocks away, and Eren is given
		// the Eldian bloodline without a uniform. Only Mikasa should travel.
		String out = play(dir, "setblock 10 64 10 eldian_npcs:ferry_terminal", "join Mikasa 11 64 11", "join Far 17 64 10", "join Eren 9 64 9", "daot bloodline Eren eldian",
				"use Far 10 64 10", "use Eren 10 64 10", "use Mikasa 10 64 10", "data get entity Mikasa", "data get entity Far", "data get entity Eren", "save-all");
		// Mikasa lands at 0.5 64 0.5 in the Paradis dimension with a single return pass in slot 0.
		has(out, "[Mikasa] The ferry arrived at Paradis.", "[Eren] The ferry is denied to Eldians without a Marley uniform.", "Pos:[0.5d,64.0d,0.5d]",
				"Inventory:[{id:\"eldian_npcs:return_pass\",count:1,Slot:0b}],playerGameType:0,Dimension:\"dannys-aot:paradis\"");
		lacks(out, "[Far] The ferry", "[Eren] The ferry arrived");
		// Far and Eren stay in the overworld, so that dimension appears in exactly two of the
		// three dumps.
		assertEquals(2, out.split("Dimension:\"minecraft:overworld\"").length - 1);
		// The dock is saved as the packed position of the block above the terminal, computed here
		// with the game's own class_2338.method_10063.
		has(data("dannys_aot_portals"), "Docks:[" + new net.minecraft.class_2338(10, 65, 10).method_10063() + "L]");
		has(data("eldian_npcs_settlements"), "Journeys:[{Player:");
		// A separate run directory with a pillar placed in Paradis first. The traveller then lands
		// on the pillar's spot instead of at the origin.
		String pillar = play(dir.resolve("pillar"), "execute in dannys-aot:paradis run daot pillar 300 64 300", "setblock 10 64 10 eldian_npcs:ferry_terminal", "join Sasha 11 64 11",
				"use Sasha 10 64 10", "data get entity Sasha");
		has(pillar, "Pos:[300.5d,64.0d,300.5d]");
	}

	@Test
	void returnPassBringsTheTravellerBackAfterItsCooldown() throws Exception {
		// Mikasa tries to return before travelling, crosses, uses the pass during its cooldown and
		// again after 100 ticks, then crosses again. She asks to return once far from the landing
		// and once close to it.
		String out = play(dir, "setblock 10 64 10 eldian_npcs:ferry_terminal", "join Mikasa 11 64 11", "execute as Mikasa run marley return", "use Mikasa 10 64 10",
				"use Mikasa", "data get entity Mikasa", "tick step 100", "use Mikasa", "data get entity Mikasa", "tick step 100", "use Mikasa 10 64 10", "tick step 100",
				"execute in dannys-aot:paradis run tp Mikasa 100 64 0", "execute as Mikasa run marley return", "tick step 100", "execute in dannys-aot:paradis run tp Mikasa 2 64 2",
				"execute as Mikasa run marley return", "data get entity Mikasa", "save-all");
		// The "go back" message is expected exactly twice during the whole run.
		assertEquals(2, out.split("Go back near your ferry landing to return.").length - 1);
		// Returning puts Mikasa on the dock above the terminal, at 10.5 65 10.5.
		has(out, "Pos:[10.5d,65.0d,10.5d]");
		// Only one of the dumps shows her in Paradis, so the return after the cooldown brings her
		// back before the next dump.
		assertEquals(1, out.split("Dimension:\"dannys-aot:paradis\"").length - 1);
		has(data("dannys_aot_portals"), "Docks:[" + new net.minecraft.class_2338(10, 65, 10).method_10063() + "L]");
		// The journey list is empty after the final return. The dock stays recorded.
		has(data("eldian_npcs_settlements"), "Journeys:[]");
	}

	@Test
	void paradisDistrictsGrowNearPlayers() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		// The config allows 3 additional Eldians per city. The villager at x 600 is placed in a
		// separate district from the player.
		Files.writeString(dir.resolve("config/marley-expansion.json"), "{\"configVersion\": 1, \"additionalEldiansPerCity\": 3}");
		play(dir, "execute in dannys-aot:paradis run summon minecraft:villager 0 64 0", "execute in dannys-aot:paradis run summon minecraft:villager 600 64 0",
				"execute in dannys-aot:paradis run join Historia 10 64 10", "tick step 100");
		// After the first 100 ticks the district at 0,0 holds 2. Another 300 ticks in a second run
		// raise it to 3, the configured number.
		has(data("eldian_npcs_settlements"), "Population:{\"0,0\":2}");
		play(dir, "execute in dannys-aot:paradis run join Historia 10 64 10", "tick step 300");
		has(data("eldian_npcs_settlements"), "Population:{\"0,0\":3}");
		// The config keeps only the version, so the limit no longer comes from this file.
		Files.writeString(dir.resolve("config/marley-expansion.json"), "{\"configVersion\": 1}");
		// Each pair gives a setup command and the player's x. With villages off, the server world
		// on, or the player at x 1000 or -590, the district must not grow past 3.
		for (String[] off : new String[][] {{"daot villages off", "0"}, {"daot serverworld on", "0"}, {"tick step 1", "1000"}, {"tick step 1", "-590"}}) {
			play(dir, off[0], "execute in dannys-aot:paradis run join Historia " + off[1] + " 64 10", "tick step 200");
			has(data("eldian_npcs_settlements"), "Population:{\"0,0\":3}");
		}
		// With the player back inside the district under the default config, the count reaches 5.
		play(dir, "execute in dannys-aot:paradis run join Historia 0 64 10", "tick step 100");
		has(data("eldian_npcs_settlements"), "Population:{\"0,0\":5}");
	}

	@Test
	void nativeDocksFillTheirPostsOneGuardAtATime() throws Exception {
		// The dock spawns no guard until a player is near. A zombie with no AI is then placed next
		// to the dock, and removing it lets the posts fill.
		String out = play(dir, "daot dock 0 64 0", "tick step 100", "data get entity @e", "join Levi 10 64 10", "summon minecraft:zombie 41.5 72 2.5 {NoAI:1b}",
				"tick step 100", "tick step 100", "data get entity @e", "kill @e[type=minecraft:zombie]", "tick step 400", "data get entity @e", "save-all");
		// No soldier is dumped before Levi joins.
		lacks(out.substring(0, out.indexOf("Levi joined")), "Marleyan Soldier has");
		// While the zombie stands there, only one soldier exists across the two 100-tick steps, so
		// posts fill one guard at a time.
		assertEquals(1, out.substring(0, out.indexOf("Killed")).split("Marleyan Soldier has").length - 1);
		// The saved dock entry records 5 guards for the dock placed at 0 64 0.
		has(data("eldian_npcs_settlements"), "NativeDocks:[{Origin:64L,Count:5}]");
		// Only the text from the last tick step on is counted, which is the state after the zombie
		// is killed and 400 ticks have passed.
		String last = out.substring(out.lastIndexOf("Stepping"));
		// A full dock has four soldiers and one officer. Two of the guards patrol, and one guard's
		// home is 24 72 18, written as the game's packed long.
		assertEquals(4, last.split("Marleyan Soldier has").length - 1);
		assertEquals(1, last.split("Marleyan Officer has").length - 1);
		assertEquals(2, last.split("Patrol:1b").length - 1);
		has(last, "MarleyHome:" + new net.minecraft.class_2338(24, 72, 18).method_10063() + "L");
		// A restart of the same world, with a second dock at x 200 that has one block removed. The
		// guard total stays at 5.
		String again = play(dir, "join Levi 10 64 10", "tick step 200", "daot dock 200 64 0", "setblock 223 71 27 minecraft:air", "tick step 200", "data get entity @e");
		assertEquals(5, again.split("Marleyan Soldier has|Marleyan Officer has").length - 1);
		// In a new directory, the dock made by the ferry terminal gets no garrison, even with a
		// player near it for 300 ticks.
		String ferry = play(dir.resolve("ferry"), "setblock 10 64 10 eldian_npcs:ferry_terminal", "join Mikasa 11 64 11", "use Mikasa 10 64 10", "join Levi 10 64 10", "tick step 300", "data get entity @e");
		has(ferry, "The ferry arrived");
		lacks(ferry, "Marleyan Soldier has");
	}

	@Test
	void savedSettlementCountsAreSanitisedOnLoad() throws Exception {
		Path data = dir.resolve("world/minecraft/overworld/data");
		Files.createDirectories(data);
		// A saved dock count of 7, a negative population and a journey without a player are
		// written before the game starts, so loading has to repair them.
		Files.writeString(data.resolve("eldian_npcs_settlements.snbt"), "{data:{NativeDocks:[{Origin:64L,Count:7}],Population:{\"0,0\":-3},Journeys:[{Dock:1L,Landing:1L}]}}");
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/marley-expansion.json"), "{\"configVersion\": 1, \"additionalEldiansPerCity\": 2}");
		String out = play(dir, "daot dock 0 64 0", "join Levi 10 64 10", "execute in dannys-aot:paradis run summon minecraft:villager 0 64 0",
				"execute in dannys-aot:paradis run join Historia 5 64 5", "tick step 200", "data get entity @e[type=eldian_npcs:marleyan_soldier]");
		// No soldier is spawned at the new dock during the 200 ticks.
		has(out, "[error] No entity was found");
		// The dock count is clamped to 5, the population rebuilt to the configured 2, and the
		// incomplete journey dropped.
		has(data("eldian_npcs_settlements"), "NativeDocks:[{Origin:64L,Count:5}],Population:{\"0,0\":2},Journeys:[]");
	}
}
