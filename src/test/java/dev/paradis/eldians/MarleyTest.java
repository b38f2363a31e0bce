/*
 * Checks Marleyan races, titan limits, the Marleyan NPC types and the armband through the game
 * console. Results are read from command replies, from sound lines and from "data get" dumps,
 * whose positions the x helper extracts for one entity at a time. Several tests play a second time
 * in the same directory to check values the world saved.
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
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Races, titan limits, Marley NPCs and the armband, through the game console. */
class MarleyTest {
	/**
	 * Per-test run directory. A second play reopens the world saved in it.
	 */
	@TempDir
	Path dir;

	/** The x coordinate in the last data line of the entity. */
	static double x(String out, String uuid) {
		// Finds an entity's dump lines through the SNBT int-array form of its UUID and keeps the
		// last one, so the position is the latest dumped.
		String line = out.lines().filter(l -> l.contains("UUID:" + ParadisTitanTest.ints(uuid))).reduce((a, b) -> b).orElseThrow();
		// The number pattern allows a sign, decimals and an exponent, as a printed double may
		// have.
		return Double.parseDouble(find(line, "Pos:\\[(-?[\\d.E-]+)d"));
	}

	@Test
	void marleyansAreRecordedAndStayMarleyanOverARestart() throws Exception {
		// All four Marleyan types are summoned, and save-all writes the race record.
		String out = play(dir, "summon eldian_npcs:marleyan 0 64 0", "summon eldian_npcs:marleyan_soldier 3 64 0", "summon eldian_npcs:marleyan_officer 6 64 0",
				"summon eldian_npcs:marleyan_police 9 64 0", "save-all");
		String ledger = Files.readString(dir.resolve("world/minecraft/overworld/data/eldian_npcs_races.snbt"));
		// Each summoned UUID must appear in the saved race record as an int array.
		for (String id : Game.summoned(out)) has(ledger, ParadisTitanTest.ints(id));
		// After a restart an attack power is given to the plain Marleyan. It shows once and is
		// gone 20 ticks later.
		String again = play(dir, "daot power @e[type=eldian_npcs:marleyan] attack", "eldians inspect @e", "tick step 20", "eldians inspect @e");
		has(again, "power=ATTACK", "power=null");
		lacks(again.substring(again.indexOf("Stepping")), "power=ATTACK");
	}

	@Test
	void marleyansCannotBecomeTitans() throws Exception {
		// Zeke is Marleyan and Eren Eldian. Every titan command on Zeke must do nothing, and
		// injected Marleyans and prisoners must not turn.
		String out = play(dir, "join Zeke 0 64 0", "join Eren 5 64 0", "daot bloodline Zeke marleyan", "daot bloodline Eren eldian",
				"daot grant Zeke attack", "daot grant Eren attack", "daot shift Zeke", "daot tease Zeke", "daot pure Zeke", "daot force Zeke", "daot inject Zeke",
				"summon eldian_npcs:marleyan 10 64 10", "summon eldian_npcs:eldian_prisoner 20 64 20", "daot inject @e[type=eldian_npcs:marleyan]", "daot inject @e[type=eldian_npcs:eldian_prisoner]",
				"tick step 40", "data get entity @e[type=dannys-aot:pure_titan]", "daot shift Eren", "daot transfer Zeke @e[type=dannys-aot:shifter_titan]", "data get entity Eren",
				"daot bloodline Eren marleyan", "tick step 20", "data get entity Eren", "daot shift Eren");
		// The pure_titan dump shows no entity, since neither injected target turned. Eren's dump
		// shows the attack tags and a RootVehicle, as he rides his titan.
		has(out, "[Eren] You inherited the attack titan", "[Eren] You shifted into the attack titan", "[error] No entity was found", "Tags:[\"attack\",\"titan_bloodline\"]", "RootVehicle:");
		lacks(out, "[Zeke] You");
		// Everything after Eren's bloodline becomes Marleyan must show neither the titan tags nor
		// the vehicle, and no new shift.
		String after = out.substring(out.indexOf("Bloodline of Eren set to MARLEYAN"));
		lacks(after, "RootVehicle:", "Tags:", "[Eren] You shifted");
	}

	@Test
	void identityTellsRaceAndUniform() throws Exception {
		// Pieck is checked with no uniform, then in the full uniform set, then with the Ackerman
		// bloodline. A player with no bloodline reads UNKNOWN.
		String out = play(dir, "join Pieck 0 64 0", "daot bloodline Pieck marleyan", "execute as Pieck run marley identity",
				"item replace entity Pieck armor.head with dannys-aot:marley_uniform_helmet", "item replace entity Pieck armor.chest with dannys-aot:marley_trench_coat",
				"item replace entity Pieck armor.legs with dannys-aot:marley_uniform_leggings", "item replace entity Pieck armor.feet with dannys-aot:marley_uniform_boots",
				"execute as Pieck run marley identity", "daot bloodline Pieck ackerman", "execute as Pieck run marley identity", "join Nobody 5 64 5", "execute as Nobody run marley identity");
		has(out, "[Pieck] Race: MARLEYAN. Full Marley uniform: no.", "[Pieck] Race: MARLEYAN. Full Marley uniform: yes.", "[Pieck] Race: ACKERMAN. Full Marley uniform: yes.", "[Nobody] Race: UNKNOWN.");
	}

	@Test
	void civiliansWorkFleeAndTradeOnlyWithFriends() throws Exception {
		// A zombie at x 5 makes the civilian at x 0 flee west. Eren (Eldian) and Porco (Marleyan)
		// then try to trade, and heavy damage follows to check for villager sounds.
		String out = play(dir, "summon eldian_npcs:marleyan 0 64 0", "tick step 20", "data get entity @e", "summon minecraft:zombie 5 64 0", "tick step 60", "data get entity @e[type=eldian_npcs:marleyan]",
				"join Eren 0 64 2", "daot bloodline Eren eldian", "interact Eren @e[type=eldian_npcs:marleyan]", "join Porco 0 64 2", "daot bloodline Porco marleyan",
				"interact Porco @e[type=eldian_npcs:marleyan]", "damage @e[type=eldian_npcs:marleyan] 30", "tick step 200");
		String id = Game.summoned(out).getFirst();
		// The job name is chosen from the UUID hash. floorMod keeps the index in 0 to 2 for
		// negative hashes too, so a hash of -7 gives 2, Leatherworker.
		String job = List.of("Farmer", "Fisherman", "Leatherworker").get(Math.floorMod(java.util.UUID.fromString(id).hashCode(), 3));
		has(out, "Marleyan — " + job + " has the following entity data", "[Eren] This Marleyan will not trade with an Eldian.", "[Porco] Trading with Marleyan — " + job);
		lacks(out, "[Eren] Trading", "villager.hurt", "villager.death", "villager.ambient");
		// Only dumps printed before Eren joins are read, which is the position after the flight.
		// It must lie between 3 and 32 blocks west.
		double fled = x(out.substring(0, out.indexOf("Eren joined")), id);
		assertTrue(fled < -3 && fled > -32, "fled to " + fled);
	}

	@Test
	void guardsShootEnemiesAndKeepTheirState() throws Exception {
		// The soldier, officer and police are 30 blocks apart, and the zombie comes near the
		// soldier only.
		String out = play(dir, "summon eldian_npcs:marleyan_soldier 0 64 0", "summon eldian_npcs:marleyan_officer 0 64 30", "summon eldian_npcs:marleyan_police 0 64 60",
				"tick step 1", "data get entity @e", "summon minecraft:zombie 10 64 0", "tick step 400", "data get entity @e[type=minecraft:zombie]",
				"data get entity @e[type=eldian_npcs:marleyan_soldier]");
		// The hand items and chest pieces come from the first dump. The rifle sound and the
		// zombie's death then show that it was shot, and the last dump finds no zombie.
		has(out, "HandItems:[{id:\"dannys-aot:marleyan_rifle\"", "HandItems:[{id:\"dannys-aot:marleyan_mauser\"", "{id:\"dannys-aot:marley_trench_coat\"",
				"{id:\"dannys-aot:marley_uniform_chestplate\"", "dannys-aot:gun.rifle_fire", "minecraft:entity.zombie.death", "[error] No entity was found");
		// The soldier's last dump must show fewer than 48 rounds in its reserve after the fight.
		assertTrue(Integer.parseInt(find(out.substring(out.lastIndexOf("Marleyan Soldier has")), "Reserve:(\\d+)")) < 48);
	}

	@Test
	void guardsShootUndisguisedEldiansOnly() throws Exception {
		// Eren has no uniform, Annie wears the full set, Bertolt is in game type 1, and an Eldian
		// prisoner stands 12 blocks west. All stand 12 blocks from the soldier.
		String out = play(dir, "summon eldian_npcs:marleyan_soldier 0 64 0", "tick step 1", "join Eren 12 64 0", "join Annie 0 64 12", "join Bertolt 0 64 -12",
				"daot bloodline Eren eldian", "daot bloodline Annie eldian", "daot bloodline Bertolt eldian", "data merge entity Bertolt {playerGameType:1}",
				"item replace entity Annie armor.head with dannys-aot:marley_uniform_helmet", "item replace entity Annie armor.chest with dannys-aot:marley_uniform_chestplate",
				"item replace entity Annie armor.legs with dannys-aot:marley_uniform_leggings", "item replace entity Annie armor.feet with dannys-aot:marley_uniform_boots",
				"summon eldian_npcs:eldian_prisoner -12 64 0", "tick step 200");
		// Only the player at x 12, Eren, is hurt.
		has(out, "minecraft:entity.player.hurt at minecraft:overworld 12.0");
		// The hurt-sound positions of Annie, Bertolt and the prisoner must never appear.
		lacks(out, "hurt at minecraft:overworld 0.0 64.0 12.0", "hurt at minecraft:overworld 0.0 64.0 -12.0", "hurt at minecraft:overworld -12");
	}

	@Test
	void marleyanPlayersFeedGuardsWhoPatrolEscortAndRemember() throws Exception {
		// Both soldiers get a reserve of 100. The second soldier is an escort 14 blocks from its
		// officer. Porco then hands over rounds by interacting, and 400 ticks give time to patrol.
		String first = play(dir, "summon eldian_npcs:marleyan_soldier 0 64 0", "summon eldian_npcs:marleyan_officer 30 64 30", "summon eldian_npcs:marleyan_soldier 30 64 44 {Escort:1b}",
				"tick step 1", "data merge entity @e[type=eldian_npcs:marleyan_soldier] {Reserve:100}", "join Porco 1 64 1", "daot bloodline Porco marleyan",
				"give Porco dannys-aot:rifle_round 64", "interact Porco @e[type=eldian_npcs:marleyan_soldier]",
				"data get entity Porco", "tick step 400", "data get entity @e", "save-all");
		// Porco's 64 rounds drop to 8, so 56 were handed over, which matches raising two soldiers
		// from 100 to 128 each.
		has(first, "Reserve:128", "{id:\"dannys-aot:rifle_round\",count:8,Slot:0b}", "Escort:1b");
		String patrol = Game.summoned(first).getFirst(), escort = Game.summoned(first).get(2);
		// The patrolling soldier has moved more than one block from x 0.
		assertTrue(Math.abs(x(first, patrol)) > 1, "the soldier stood still");
		String line = first.lines().filter(l -> l.contains("UUID:" + ParadisTitanTest.ints(escort))).reduce((a, b) -> b).orElseThrow();
		// The escort's z coordinate must drop below 42 from its start at 44, toward the officer at
		// z 30.
		assertTrue(Double.parseDouble(find(line, "Pos:\\[[^,]+,[^,]+,(-?[\\d.E-]+)d")) < 42, "the escort kept away from its officer: " + line);
		// After a restart the reserve, escort flag and home are still saved. The guards are then
		// killed and their drops dumped.
		String again = play(dir, "data get entity @e", "kill @e[type=eldian_npcs:marleyan_soldier]", "kill @e[type=eldian_npcs:marleyan_officer]", "tick step 30", "data get entity @e[type=minecraft:item]");
		has(again, "Reserve:128", "Escort:1b", "MarleyHome:");
		// At most three dropped item stacks are dumped.
		assertTrue(again.split("has the following entity data: \\{id:\"minecraft:item\"").length - 1 <= 3);
		// No dropped item shows an ammo component value beginning with a digit from 1 to 5.
		lacks(again, "\"dannys-aot:ammo\":1", "\"dannys-aot:ammo\":2", "\"dannys-aot:ammo\":3", "\"dannys-aot:ammo\":4", "\"dannys-aot:ammo\":5");
	}

	@Test
	void prisonersStayInTheirCell() throws Exception {
		// A prisoner left alone for 1000 ticks still has a recorded cell.
		String out = play(dir, "summon eldian_npcs:eldian_prisoner 0 64 0", "tick step 1000", "data get entity @e", "save-all");
		has(out, "Eldian Prisoner has the following entity data", "PrisonCell:");
		double x = x(out, Game.summoned(out).getFirst());
		// The prisoner's x stays within 1.5 blocks of where it was summoned.
		assertTrue(x >= -1.5 && x <= 1.5, "prisoner at " + x);
		// After a restart and 300 more ticks, the cell is the same packed position as before.
		has(play(dir, "tick step 300", "data get entity @e"), "PrisonCell:" + find(out, "PrisonCell:(-?\\d+)L"));
	}

	@Test
	void armbandsAttachAndDetachAndSpawnEggsSpawnTheirTypes() throws Exception {
		// Four crafts: two armbands at once and paper are both rejected. One armband attaches, and
		// the chestplate alone gives a chestplate back.
		String out = play(dir, "join Magath 0 64 0", "give Magath dannys-aot:marley_uniform_chestplate 2", "give Magath dannys-aot:marley_armband_soldier 2",
				"give Magath minecraft:paper", "craft Magath dannys-aot:marley_uniform_chestplate dannys-aot:marley_armband_soldier dannys-aot:marley_armband_soldier",
				"craft Magath dannys-aot:marley_uniform_chestplate minecraft:paper", "craft Magath dannys-aot:marley_uniform_chestplate dannys-aot:marley_armband_soldier",
				"data get entity Magath", "tooltip Magath", "craft Magath dannys-aot:marley_uniform_chestplate", "give Magath eldian_npcs:civilian_coat",
				"give Magath eldian_npcs:marleyan_police_spawn_egg", "data get entity Magath");
		// The attached armband is stored as a component on the chestplate, and its tooltip shows.
		has(out, "Magath crafted 1 dannys-aot:marley_uniform_chestplate", "\"eldian_npcs:attached_armband\":\"dannys-aot:marley_armband_soldier\"", "[tooltip] Armband attached",
				"Gave 1 [eldian_npcs:civilian_coat] to Magath");
		// Exactly two crafts find no recipe: the one with two armbands and the one with paper.
		assertEquals(2, out.split("\\[error] No recipe matches").length - 1);
		// Each spawn egg is used in its own separate directory, on a different block, and all the
		// spawned types are dumped together.
		String eggs = play(dir.resolve("eggs"), "join Gabi 0 64 0", "give Gabi eldian_npcs:marleyan_spawn_egg", "use Gabi 3 63 3", "give Gabi eldian_npcs:marleyan_soldier_spawn_egg", "use Gabi 5 63 3",
				"give Gabi eldian_npcs:marleyan_officer_spawn_egg", "use Gabi 7 63 3", "give Gabi eldian_npcs:marleyan_police_spawn_egg", "use Gabi 9 63 3",
				"give Gabi eldian_npcs:eldian_prisoner_spawn_egg", "use Gabi 11 63 3", "data get entity @e");
		for (String type : List.of("marleyan", "marleyan_soldier", "marleyan_officer", "marleyan_police", "eldian_prisoner")) has(eggs, "{id:\"eldian_npcs:" + type + "\"");
	}
}
