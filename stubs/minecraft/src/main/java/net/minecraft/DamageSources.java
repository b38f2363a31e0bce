// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public final class DamageSources {
	public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }
	public class_1282 generic() { return new class_1282("generic", null); }
}
