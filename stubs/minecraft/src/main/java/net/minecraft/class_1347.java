// Stand-in for Minecraft's SwimGoal (the stand-in world has nothing to swim up through, so it does nothing).
package net.minecraft;

public class class_1347 extends Goal {
	public class_1347(class_1308 mob) {
	}
}
