// Stand-in for Minecraft's EntityData (spawn group data handed through initialize).
package net.minecraft;

public interface class_1405 {
}
