// Stand-in for Minecraft's ItemUsageContext.
package net.minecraft;

public class class_1838 {
	private final class_1657 player;
	private final class_1268 hand;
	private final class_3965 hit;

	public class_1838(class_1657 player, class_1268 hand, class_3965 hit) { this.player = player; this.hand = hand; this.hit = hit; }

	/**
	 * The world comes from the player; Minecraft stores it separately, so there the player may be
	 * null.
	 */
	public class_1937 getWorld() { return player.method_37908(); }
	public class_1657 getPlayer() { return player; }
	public class_1799 getStack() { return player.method_5998(hand); }
	public class_2338 getBlockPos() { return hit.getBlockPos(); }
}
