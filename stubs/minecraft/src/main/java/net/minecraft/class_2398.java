// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
	public static final ParticleEffect field_11251 = new ParticleEffect("minecraft:smoke");
}
