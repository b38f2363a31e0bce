// Stand-in for Minecraft's PointOfInterestType: the workstation blocks of a job site.
package net.minecraft;

import java.util.Set;

public record PointOfInterestType(Set<class_2248> blocks, int ticketCount, int searchDistance) {
}
