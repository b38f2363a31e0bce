// Stand-in for Minecraft's BakedModelManager.
package net.minecraft;

public final class BakedModelManager {}
