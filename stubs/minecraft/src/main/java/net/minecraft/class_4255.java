// Stand-in for Minecraft's LongDoorInteractGoal.
package net.minecraft;

public class class_4255 extends Goal {
	public class_4255(class_1308 mob, boolean delayedClose) {}
}
