/*
 * Runs console commands through Game.play in a temporary directory and checks the printed output,
 * and in one test also the saved chunk file, for where Marley settlements generate and how /marley
 * locate behaves. Game.find extracts regex groups from the output, and has and lacks assert that
 * text is present or absent. Config files written between runs into separate subdirectories turn
 * site kinds off.
 */
package dev.paradis.eldians;

import static dev.paradis.eldians.Game.find;
import static dev.paradis.eldians.Game.has;
import static dev.paradis.eldians.Game.lacks;
import static dev.paradis.eldians.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Marley settlements generating and /marley locate, through the game console. */
class SettlementTest {
	@TempDir
	Path dir;

	/**
	 * Reads the chunk dump of one dimension under the given game root, for example
	 * minecraft/overworld.
	 */
	String chunks(Path world, String dimension) throws Exception { return Files.readString(world.resolve("world/" + dimension + "/chunks.snbt")); }

	@Test
	void townsStartOnDryLandAndDocksAtTheCoastWithPostsInTheWater() throws Exception {
		// The town search gets 200 ticks before the dock search replaces it, and save-all writes
		// the chunks read below.
		String out = play(dir, "marley locate town", "tick step 200", "marley locate dock", "tick step 3000", "save-all");
		// Captures x and z from an answer of the form "[x, ~, z]".
		int tx = Integer.parseInt(find(out, "marley_town is at \\[(-?\\d+)")), tz = Integer.parseInt(find(out, "marley_town is at \\[-?\\d+, ~, (-?\\d+)"));
		// x >> 4 is the chunk coordinate, flooring for negatives: -37 >> 4 is -3.
		has(chunks(dir, "minecraft/overworld"), "{X:" + (tx >> 4) + ",Z:" + (tz >> 4) + ",Status:\"structure_starts\",Starts:[{id:\"eldian_npcs:marley_town\"");
		// The town plus 40 blocks must stay below x 48, the x at which the dock is found.
		assertTrue(tx + 8 + 32 < 48, "town reaches the beach at " + tx);
		int dx = Integer.parseInt(find(out, "marley_dock is at \\[(-?\\d+)")), dz = Integer.parseInt(find(out, "marley_dock is at \\[-?\\d+, ~, (-?\\d+)"));
		assertEquals(48, dx);
		// Checks a post block, its neighbour one block further along x, and the bottom under the
		// post.
		String posts = play(dir, "data get block " + (dx + 20) + " 60 " + (dz + 12), "data get block " + (dx + 21) + " 60 " + (dz + 12), "data get block " + (dx + 20) + " 54 " + (dz + 12));
		// The post is a spruce log standing in water, with sand six blocks below it.
		has(posts, "60, " + (dz + 12) + ": minecraft:spruce_log", (dx + 21) + ", 60, " + (dz + 12) + ": minecraft:water", "54, " + (dz + 12) + ": minecraft:sand");
		play(dir, "execute in dannys-aot:paradis run data get block " + tx + " 64 " + tz, "execute in dannys-aot:paradis run data get block " + dx + " 64 " + dz);
		// Loading those spots in the Paradis dimension must not generate any Marley structure
		// there.
		lacks(chunks(dir, "dannys-aot/paradis"), "marley");
		Files.createDirectories(dir.resolve("off/config"));
		// configVersion 1 is written so the file is read as it stands and not migrated.
		Files.writeString(dir.resolve("off/config/marley-expansion.json"), "{\"configVersion\": 1, \"frequency\": {\"town\": 0}}");
		play(dir.resolve("off"), "data get block " + tx + " 64 " + tz);
		lacks(chunks(dir.resolve("off"), "minecraft/overworld"), "marley_town");
		Files.createDirectories(dir.resolve("none/config"));
		Files.writeString(dir.resolve("none/config/marley-expansion.json"), "{\"configVersion\": 1, \"generateStructures\": false}");
		// With generation off, neither the dock spot nor the town spot gets any Marley start.
		play(dir.resolve("none"), "data get block " + dx + " 64 " + dz, "data get block " + tx + " 64 " + tz);
		lacks(chunks(dir.resolve("none"), "minecraft/overworld"), "marley");
	}

	@Test
	void locateSearchesOneKindAndANewSearchReplacesTheOld() throws Exception {
		// The town search replaces the dock search at once, and the vanilla locate of a Marley
		// camp is answered by the MARLEY_LOCATE line.
		String out = play(dir, "marley locate dock", "marley locate town", "tick step 300", "locate structure eldian_npcs:marley_camp", "tick step 300");
		has(out, "Searching for the nearest eldian_npcs:marley_town...", "The nearest eldian_npcs:marley_town is at [", "MARLEY_LOCATE eldian_npcs:marley_camp -> ");
		lacks(out, "The nearest eldian_npcs:marley_dock");
	}

	@Test
	void locateAllCancelAndWhereItRefuses() throws Exception {
		// Cancel stops the town search before it can report; the Paradis search and the one run as
		// the joined player are refused with errors.
		String out = play(dir, "marley locate all", "tick step 100", "marley locate town", "marley locate cancel", "tick step 300",
				"execute in dannys-aot:paradis run marley locate town", "join Falco 0 64 0", "execute as Falco run marley locate town", "locate structure minecraft:village_plains");
		has(out, "The nearest #eldian_npcs:marley_sites (eldian_npcs:marley_", "Marley site search cancelled.", "[error] Marley sites can only be searched for in the Overworld.",
				"[Falco] [error]", "[error] There is no structure with type \"minecraft:village_plains\"");
		lacks(out, "The nearest eldian_npcs:marley_town");
	}
}
