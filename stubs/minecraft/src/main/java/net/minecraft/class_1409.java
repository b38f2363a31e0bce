// Stand-in for Minecraft's MobNavigation.
package net.minecraft;

public class class_1409 extends EntityNavigation {
	public class_1409(class_1308 mob) { super(mob); }

	/**
	 * Both setters are ignored here; in Minecraft they change which doors paths may use.
	 */
	public void method_6363(boolean canPathThroughDoors) {}
	public void method_35139(boolean canEnterOpenDoors) {}
}
