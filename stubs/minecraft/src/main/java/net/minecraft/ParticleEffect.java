// Stand-in for Minecraft's ParticleEffect.
package net.minecraft;

public record ParticleEffect(String id) {}
