// Stand-in for Minecraft's AbstractBlock and its Settings.
package net.minecraft;

public abstract class class_4970 {
	final class_2251 settings;

	protected class_4970(class_2251 settings) { this.settings = settings; }

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }

	public static class class_2251 {
		boolean collidable = true, solid = true, liquid, air;
		float strength;
		class_2498 sounds = class_2498.STONE;

		public static class_2251 method_9637() { return new class_2251(); }
		public static class_2251 method_9630(class_4970 block) {
			class_2251 s = new class_2251(), o = block.settings;
			s.collidable = o.collidable; s.solid = o.solid; s.liquid = o.liquid; s.air = o.air; s.strength = o.strength; s.sounds = o.sounds;
			return s;
		}
		/**
		 * Keeps one strength value, while Minecraft's one-argument strength sets both hardness and
		 * blast resistance from it.
		 */
		public class_2251 method_9632(float strength) { this.strength = strength; return this; }
		public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }
		public class_2251 noCollision() { collidable = false; solid = false; return this; }
		public class_2251 nonSolid() { solid = false; return this; }
		/**
		 * Here liquid also turns off collision and solidity, while Minecraft's liquid() only sets
		 * the flag.
		 */
		public class_2251 liquid() { liquid = true; return noCollision(); }
		/**
		 * Here air also turns off collision, while Minecraft's air() only marks the block as air
		 * and blocks such as air call noCollision separately.
		 */
		public class_2251 air() { air = true; return noCollision(); }
	}
}
