/*
 * Starts the game through Game.start with a development flag and console commands, and checks its
 * exit code, output and the config files under config. The files are written with defaults on the
 * first start and read again on the next, bad values stop startup with exit 1, and an old Marley
 * config is backed up and migrated.
 */
package dev.paradis.eldians;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	Path dir;

	/**
	 * Parses one file from the config folder as a JSON object.
	 */
	private JsonObject json(String name) throws Exception { return JsonParser.parseString(Files.readString(dir.resolve("config").resolve(name))).getAsJsonObject(); }

	@Test
	void startsWritesDefaultConfigsAndReadsThemAgain() throws Exception {
		Game.Result first = Game.start(dir, true, "eldians spawn farmer", "marley locate cancel", "no_such_command", "stop");
		// An unknown command is reported as an error but does not change the exit code from 0.
		assertEquals(0, first.exit(), first.err());
		assertTrue(first.out().contains("Eldian NPCs: Danny's AOT SHA-512 development remap"), first.out());
		assertTrue(first.out().contains("Eldian NPCs 0.3.3 initialized: Eldians, Marleyans, seven settlements and native Paradis passage"), first.out());
		assertTrue(first.out().contains("Eldian farmer: "), first.out());
		assertTrue(first.out().contains("Marley site search cancelled."), first.out());
		assertTrue(first.out().contains("[error] Unknown command"), first.out());
		assertTrue(json("eldian-npcs.json").get("convertParadisVillagers").getAsBoolean());
		assertEquals(1, json("marley-expansion.json").get("configVersion").getAsInt());
		assertEquals(40, json("marley-expansion.json").get("additionalEldiansPerCity").getAsInt());
		// Keeps the written text so the second start can be shown to leave the file byte for byte
		// unchanged.
		String written = Files.readString(dir.resolve("config/marley-expansion.json"));
		Files.writeString(dir.resolve("config/eldian-npcs.json"), "{\"convertParadisVillagers\": false}");
		Game.Result second = Game.start(dir, true, "execute in dannys-aot:paradis run summon minecraft:villager 3 64 3", "data get entity @e[type=minecraft:villager]");
		assertEquals(0, second.exit(), second.err());
		// With conversion turned off, a villager summoned in Paradis stays minecraft:villager.
		assertTrue(second.out().contains("{id:\"minecraft:villager\""), second.out());
		assertEquals(written, Files.readString(dir.resolve("config/marley-expansion.json")));
	}

	@Test
	void refusesTheStandInDannysAotOutsideDevelopment() throws Exception {
		// With the development flag false, startup fails with exit 1 and the message below on the
		// error stream.
		Game.Result result = Game.start(dir, false, "stop");
		assertEquals(1, result.exit());
		assertTrue(result.err().contains("Cannot verify Eldian NPCs compatibility"), result.err());
		assertTrue(result.err().contains("requires the official unchanged Danny's AOT 2.5.3 JAR"), result.err());
	}

	@Test
	void rejectsAnOutOfRangeDensity() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		// A density of 2 lies outside 0..1 and fails startup.
		Files.writeString(dir.resolve("config/marley-expansion.json"), "{\"configVersion\": 1, \"structureDensity\": 2}");
		Game.Result result = Game.start(dir, true, "stop");
		assertEquals(1, result.exit());
		assertTrue(result.err().contains("Cannot read config/marley-expansion.json"), result.err());
		assertTrue(result.err().contains("structureDensity must be 0..1"), result.err());
	}

	@Test
	void migratesAnOldMarleyConfigAndKeepsDefaultsOfAnEmptyOne() throws Exception {
		Files.createDirectories(dir.resolve("config"));
		String old = "{\"configVersion\": 0, \"structureDensity\": 0.65, \"populationBatchSize\": 9}";
		Files.writeString(dir.resolve("config/marley-expansion.json"), old);
		// An empty eldian-npcs.json keeps the defaults, so conversion stays on and the summoned
		// villager becomes eldian_npcs:eldian.
		Files.writeString(dir.resolve("config/eldian-npcs.json"), "");
		Game.Result result = Game.start(dir, true, "execute in dannys-aot:paradis run summon minecraft:villager 3 64 3", "data get entity @e", "stop");
		assertEquals(0, result.exit(), result.err());
		// The version 0 file is copied unchanged to a backup before it is rewritten.
		assertEquals(old, Files.readString(dir.resolve("config/marley-expansion.pre-0.3.1.json")));
		JsonObject migrated = json("marley-expansion.json");
		// Neither old value survives migration: density 0.65 becomes 1.0 and batch size 9 becomes
		// 4.
		assertEquals(1.0, migrated.get("structureDensity").getAsDouble());
		assertEquals(1, migrated.get("configVersion").getAsInt());
		assertEquals(4, migrated.get("populationBatchSize").getAsInt());
		assertTrue(result.out().contains("{id:\"eldian_npcs:eldian\""), result.out());
	}
}
