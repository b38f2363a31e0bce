/*
 * Checks the Eldian villager commands and jobs in a game driven through its console: spawning by
 * role, inspecting, setting appearance, skin and role, default identities from the UUID, and the
 * trades of the mod's workstations. The assertions read the command replies, the "data get" NBT
 * dumps and the played-sound lines. Tests that call play twice on the same directory reopen the
 * world saved by the first run, which is how values are checked across a restart.
 */
package dev.paradis.eldians;

import static dev.paradis.eldians.Game.find;
import static dev.paradis.eldians.Game.has;
import static dev.paradis.eldians.Game.lacks;
import static dev.paradis.eldians.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Eldian villager jobs, each through the game console. */
class EldianVillagerTest {
	/**
	 * Per-test run directory. A second play in it loads the world and config the first run left.
	 */
	@TempDir
	Path dir;

	@Test
	void spawnsEachRoleAndRefusesUnknownOnesAndNonOps() throws Exception {
		// "eldians spawn \t" sends a blank role so that the error reply lists the role
		// suggestions. The last line runs the command as a joined player who is not an operator.
		String out = play(dir, "eldians spawn farmer", "eldians spawn soldier", "eldians spawn nobody", "eldians spawn \t",
				"data get entity @e", "join Armin", "execute as Armin run eldians spawn farmer");
		// New jobs start at level 1 with Xp 1. A vanilla job keeps its minecraft: profession id,
		// and the mod's job uses eldian_npcs:.
		has(out, "Eldian farmer: ", "Eldian soldier: ", "[error] Unknown Eldian role: nobody", "Suggestions: blacksmith, doctor, farmer, merchant, soldier",
				"profession:\"minecraft:farmer\",level:1},Xp:1", "profession:\"eldian_npcs:soldier\",level:1},Xp:1", "[Armin] [error] Unknown command");
	}

	@Test
	void inspectsVillagersOnly() throws Exception {
		// The zombie is not a villager, so inspect must print nothing for it, while the vanilla
		// villager still gets a line with -1 placeholders.
		String out = play(dir, "eldians spawn farmer", "summon minecraft:villager 5 64 5", "summon minecraft:zombie 9 64 9", "eldians inspect @e");
		String vanilla = find(out, "Summoned new Villager (\\S+)");
		// The vanilla villager reads as role merchant with no power.
		has(out, vanilla + " identity=-1 skin=-1 role=merchant power=null", find(out, "Eldian farmer: (\\S+)") + " identity=");
		lacks(out, find(out, "Summoned new Zombie (\\S+)") + " identity");
	}

	@Test
	void setsAppearanceAndSkinWithinTheirRanges() throws Exception {
		// The doctor and farmer are Eldians. The vanilla villager shows how the commands leave
		// non-Eldians alone, and the last two lines probe the upper bounds.
		String out = play(dir, "eldians spawn farmer", "eldians spawn doctor", "summon minecraft:villager 5 64 5",
				"eldians skin @e 9", "eldians inspect @e", "eldians appearance @e 5 2", "eldians inspect @e", "eldians appearance @e 48 0", "eldians skin @e 11");
		String vanilla = find(out, "Summoned new Villager (\\S+)");
		// Appearance has a largest value of 47 and skin one of 10. Setting appearance 5 2 gives
		// both Eldians identity 101 and skin 5 and leaves the vanilla villager at -1.
		has(out, "Eldian appearance updated: 2", "identity=101 skin=5 role=doctor", "identity=101 skin=5 role=farmer", "skin=9 role=doctor",
				vanilla + " identity=-1 skin=-1", "Integer must not be more than 47, found 48", "Integer must not be more than 10, found 11");
		// "skin=9 " appears exactly twice: once for the farmer and once for the doctor in the
		// first inspect. The vanilla villager shows -1, and the second inspect shows skin 5.
		assertEquals(2, out.split("skin=9 ").length - 1);
	}

	@Test
	void changingTheRoleResetsTradeProgress() throws Exception {
		// Level 3 and Xp 80 are set so that the reset is visible. The unknown role must leave them
		// untouched, and the trade screen Sasha opens creates offers for the second doctor change
		// to clear.
		String out = play(dir, "eldians spawn merchant", "data merge entity @e {VillagerData:{level:3},Xp:80}", "eldians role @e nobody",
				"data get entity @e", "eldians role @e doctor", "data get entity @e", "join Sasha 1 64 1", "interact Sasha @e[type=eldian_npcs:eldian]",
				"eldians role @e doctor", "data get entity @e[type=eldian_npcs:eldian]");
		// The merchant still shows level 3 and Xp 80 after the rejected role, and then level 1 and
		// Xp 1 after the change to doctor.
		has(out, "[error] Unknown Eldian role: nobody", "profession:\"eldian_npcs:merchant\",level:3},Xp:80", "Eldian role updated; trade progress reset: 1",
				"profession:\"eldian_npcs:doctor\",level:1},Xp:1", "Trading with Eldian Doctor: [16 minecraft:paper -> 1 minecraft:emerald, 3 minecraft:emerald -> 1 minecraft:potion (minecraft:healing)]");
		// After the last role change the dump has no Offers, so the offers the interaction created
		// are dropped even though the role is the same.
		lacks(out.substring(out.lastIndexOf("Eldian role updated")), "Offers:");
	}

	@Test
	void eldiansTakeTheirUuidIdentityAJobAndKeepThemOverARestart() throws Exception {
		// Three Eldians are summoned without a job: a plain adult, a baby (Age -24000) and an
		// adult that already has Xp. Only the first should be given a job during the 40 ticks.
		String out = play(dir, "summon eldian_npcs:eldian 0 64 0", "summon eldian_npcs:eldian 2 64 0 {Age:-24000}", "summon eldian_npcs:eldian 4 64 0 {Xp:3}",
				"tick step 40", "eldians inspect @e", "data get entity @e", "eldians spawn soldier", "eldians appearance @e[type=eldian_npcs:eldian] 3 1", "save-all");
		// The first summon line belongs to the plain adult. Its identity, skin and job are worked
		// out again here from its UUID with the mod's own helpers.
		UUID adult = UUID.fromString(find(out, "Summoned new \\S+ \\S+ (\\S+)"));
		Role role = Role.initial(adult.hashCode());
		has(out, adult + " identity=" + Identity.forUuid(adult) + " skin=" + CivilianSkins.forUuid(adult) + " role=" + role.id,
				find(out, "Summoned new Eldian Merchant (\\S+)") + " identity=", "Eldian Merchant has the following entity data: {id:\"eldian_npcs:eldian\"");
		// The baby and the adult that has Xp both stay merchants, so a job is given only to an
		// unemployed adult without experience.
		for (String id : Game.summoned(out).subList(1, 3)) assertEquals("merchant", find(out, id + " identity=\\d+ skin=\\d+ role=(\\w+)"));
		// The second run loads the saved world. The adult now has identity 51 and skin 3 from the
		// appearance 3 1 call, and the role worked out from its UUID.
		String again = play(dir, "eldians inspect @e", "data get entity @e");
		has(again, adult + " identity=51 skin=3 role=" + role.id, "Scout has the following", "EldianIdentity:51,EldianCivilianSkin:3");
	}

	@Test
	void skinFallsBackToTheIdentitySlot() throws Exception {
		// Skin 20 is above the largest skin, 10, so inspect falls back to the value from the
		// identity slot, 13. Identity 200 is then out of range as well and is replaced by the UUID
		// default.
		String out = play(dir, "eldians spawn farmer", "data merge entity @e {EldianCivilianSkin:20,EldianIdentity:13}", "eldians inspect @e",
				"data merge entity @e {EldianIdentity:200}", "eldians inspect @e");
		UUID id = UUID.fromString(find(out, "Eldian farmer: (\\S+)"));
		has(out, "identity=13 skin=5 role=farmer", "identity=" + Identity.forUuid(id) + " skin=5");
	}

	@Test
	void noJobWhenTheConfigSaysSo() throws Exception {
		// Jobs are switched off through the config file before the game starts, since the config
		// is read from the run directory.
		java.nio.file.Files.createDirectories(dir.resolve("config"));
		java.nio.file.Files.writeString(dir.resolve("config/eldian-npcs.json"), "{\"assignJobsToUnemployedAdults\": false}");
		// With the option off, the adult keeps role merchant and its saved profession stays
		// minecraft:none.
		has(play(dir, "summon eldian_npcs:eldian 0 64 0", "tick step 40", "eldians inspect @e", "data get entity @e"), "role=merchant", "profession:\"minecraft:none\"");
	}

	@Test
	void workstationsAndTradesOfTheModProfessions() throws Exception {
		// The block dump of the guard post checks that the block was placed. Jean pays for the
		// soldier's first offer with the emeralds given just before.
		String out = play(dir, "setblock 1 64 1 eldian_npcs:market_crate", "setblock 2 64 1 eldian_npcs:medical_table", "setblock 3 64 1 eldian_npcs:guard_post",
				"data get block 3 64 1", "eldians spawn soldier", "join Jean 0 64 0", "give Jean minecraft:emerald 5", "trade Jean @e[type=eldian_npcs:eldian] 0",
				"data get entity @e[type=eldian_npcs:eldian]", "data get entity Jean");
		// Jean's 5 emeralds drop to 3 and 4 bread arrive in slot 1. The Eldian's Xp rises to 6.
		has(out, "Block at 3, 64, 1: eldian_npcs:guard_post", "Jean traded with", "Xp:6", "{id:\"minecraft:bread\",count:4,Slot:1b}", "{id:\"minecraft:emerald\",count:3,Slot:0b}");
	}

	@Test
	void eldiansAndMarleyansMakeNoVillagerSounds() throws Exception {
		// Each entity is hurt and interacted with in the same way. Only the vanilla villager at x
		// 10 may then play hurt, no, yes or ambient sounds, and the Eldian and Marleyan must stay
		// silent. The last 300 ticks leave time for ambient sounds.
		String out = play(dir, "summon minecraft:villager 10 64 10", "eldians spawn farmer", "summon eldian_npcs:marleyan 20 64 20",
				"damage @e[type=minecraft:villager] 1", "damage @e[type=eldian_npcs:eldian] 1", "damage @e[type=eldian_npcs:marleyan] 1",
				"join Connie 0 64 0", "interact Connie @e[type=minecraft:villager]", "data merge entity @e[type=eldian_npcs:eldian] {VillagerData:{profession:\"minecraft:nitwit\"}}",
				"interact Connie @e[type=eldian_npcs:eldian]", "data merge entity @e[type=minecraft:villager] {VillagerData:{profession:\"minecraft:farmer\"}}",
				"give Connie minecraft:wheat 40", "give Connie minecraft:paper 24", "give Connie minecraft:emerald 3", "tick step 1",
				"trade Connie @e[type=minecraft:villager] 0", "trade Connie @e[type=eldian_npcs:marleyan] 0", "tick step 300");
		// Sound lines are matched by their printed position: 10 is the vanilla villager, 20 the
		// Marleyan and 0.5 the spawned Eldian.
		has(out, "minecraft:entity.villager.hurt at minecraft:overworld 10.0", "minecraft:entity.villager.no at minecraft:overworld 10.0",
				"minecraft:entity.villager.yes at minecraft:overworld 10.0", "Connie traded with Marleyan");
		lacks(out, "villager.hurt at minecraft:overworld 0.5", "villager.hurt at minecraft:overworld 20", "villager.yes at minecraft:overworld 20",
				"villager.no at minecraft:overworld 0.5", "ambient at minecraft:overworld 0.5", "ambient at minecraft:overworld 20");
	}
}
