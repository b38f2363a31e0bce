// Stand-in for Minecraft's SpawnReason.
package net.minecraft;

public enum class_3730 { field_16462, field_16466, field_16474, field_16465, field_16469 }
