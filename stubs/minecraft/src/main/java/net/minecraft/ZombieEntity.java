// Stand-in for Minecraft's zombie.
package net.minecraft;

public class ZombieEntity extends class_1588 {
	public ZombieEntity(class_1299<? extends ZombieEntity> type, class_1937 world) { super(type, world); }

	@Override protected class_3414 method_6011(class_1282 source) { return class_3417.ZOMBIE_HURT; }
	@Override protected class_3414 method_6002() { return class_3417.ZOMBIE_DEATH; }
}
