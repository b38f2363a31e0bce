// Stand-in for Fabric API's PointOfInterestHelper.
package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import java.util.Set;

import net.minecraft.*;

public final class PointOfInterestHelper {
	private PointOfInterestHelper() {
	}

	public static PointOfInterestType register(class_2960 id, int ticketCount, int searchDistance, class_2248... blocks) {
		// Keeps the blocks, not their states, while Fabric registers every state of each block.
		return class_2378.method_10230(class_7923.POINT_OF_INTEREST_TYPE, id, new PointOfInterestType(Set.of(blocks), ticketCount, searchDistance));
	}
}
