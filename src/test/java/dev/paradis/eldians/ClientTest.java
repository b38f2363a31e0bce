/*
 * Checks what the client draws and lists by running console commands in a fresh game and matching
 * the render, layer, tooltip and creative-tab lines it prints. Each test goes through Game.play,
 * so every asserted string is text the game printed. A test fails on the first missing or unwanted
 * piece.
 */
package dev.paradis.eldians;

import static dev.paradis.eldians.Game.has;
import static dev.paradis.eldians.Game.lacks;
import static dev.paradis.eldians.Game.play;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client parts: renderers, the armband layer, tooltips and creative tabs, through the game console. */
class ClientTest {
	/**
	 * JUnit gives each test a new directory, and the game uses it as its run directory.
	 */
	@TempDir
	Path dir;

	@Test
	void eldiansDrawTheirCivilianSkinOrTheirUniform() throws Exception {
		// Skins 3 and 9 are both set before the role changes, so the two civilian renders can be
		// compared: the first uses the regular model and the second the slim one.
		String out = play(dir, "eldians spawn farmer", "eldians skin @e 3", "render @e", "eldians skin @e 9", "render @e", "eldians role @e soldier",
				"eldians appearance @e 5 2", "eldians skin @e 9", "render @e");
		// After the soldier role and appearance 5 2, the texture comes from the military_police
		// folder with number 5. The last skin 9 no longer shows through the uniform.
		has(out, "texture eldian_npcs:textures/entity/eldian/civilian/3.png (exists), model regular", "texture eldian_npcs:textures/entity/eldian/civilian/9.png (exists), model slim",
				"texture eldian_npcs:textures/entity/eldian/military_police/5.png (exists), model regular");
	}

	@Test
	void marleyansDrawTheirSkinArmsAndArmbands() throws Exception {
		// The soldier is rendered once just after spawning and again after a zombie has been near
		// it for 21 ticks, so the two right-arm poses can be told apart.
		String out = play(dir, "summon eldian_npcs:marleyan 0 64 0 {MarleySkin:2}", "summon eldian_npcs:marleyan_police 30 64 0 {MarleySkin:5}",
				"summon eldian_npcs:marleyan_officer 60 64 0", "summon eldian_npcs:eldian_prisoner 90 64 0 {EldianCivilianSkin:9}", "summon eldian_npcs:marleyan_soldier 0 64 90",
				"tick step 1", "render @e", "summon minecraft:zombie 10 64 90", "tick step 21", "render @e[type=eldian_npcs:marleyan_soldier]");
		// Each of the three band colours only has to appear somewhere in the output. The prisoner
		// is drawn with the Eldian civilian skin that its summon tag sets.
		has(out, "texture eldian_npcs:textures/entity/marley/2.png (exists), model regular, right arm EMPTY", "texture eldian_npcs:textures/entity/marley/5.png (exists), model slim, right arm ITEM",
				"eldian/civilian/9.png (exists), model slim", "band with minecraft:textures/block/white_wool.png colour #FF335F9D", "colour #FFC6A24B", "colour #FFA83C36",
				"right arm ITEM", "right arm CROSSBOW_HOLD");
	}

	@Test
	void playersShowTheArmbandOfTheirUniformAndItsTooltip() throws Exception {
		String out = play(dir, "join Udo 0 64 0", "give Udo dannys-aot:marley_uniform_chestplate", "give Udo dannys-aot:marley_armband_soldier", "tooltip Udo",
				"item replace entity Udo armor.chest with dannys-aot:marley_uniform_chestplate", "render Udo", "craft Udo dannys-aot:marley_uniform_chestplate dannys-aot:marley_armband_soldier",
				"tooltip Udo", "use Udo", "render Udo", "creative");
		// The soldier armband's band colour is the same value that the Marleyan render test
		// expects, and the creative lines fix which items each tab lists and in what order.
		has(out, "[tooltip] Marley Uniform\n", "layer ArmbandFeature: nothing", "[tooltip] Armband attached", "layer ArmbandFeature: band with minecraft:textures/block/white_wool.png colour #FFA83C36",
				"[creative] minecraft:functional_blocks: eldian_npcs:market_crate, eldian_npcs:medical_table, eldian_npcs:guard_post, eldian_npcs:ferry_terminal",
				"[creative] minecraft:combat: eldian_npcs:civilian_coat", "minecraft:spawn_eggs: eldian_npcs:eldian_spawn_egg, eldian_npcs:marleyan_spawn_egg, eldian_npcs:marleyan_soldier_spawn_egg, eldian_npcs:marleyan_officer_spawn_egg, eldian_npcs:marleyan_police_spawn_egg, eldian_npcs:eldian_prisoner_spawn_egg");
		// The text before the crafting step must show neither the attached-armband tooltip nor a
		// drawn band, so a plain worn chestplate draws nothing.
		lacks(out.substring(0, out.indexOf("crafted")), "Armband attached", "band with");
	}
}
