// Stand-in for Minecraft's LookTargetUtil.
package net.minecraft;

public class class_4215 {
	public static boolean canMeet(class_1646 villager, class_1309 other) {
		class_1309 self = villager;
		return self.method_5864() == other.method_5864() && villager.method_5985().method_6369(other);
	}
}
