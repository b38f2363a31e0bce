// Stand-in for Minecraft's PointOfInterestType.
package net.minecraft;

public record PointOfInterestType(java.util.Set<class_2248> blocks, int ticketCount, int searchDistance) {}
