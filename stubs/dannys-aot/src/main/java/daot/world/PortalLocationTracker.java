// Stand-in for Danny's AOT's PortalLocationTracker.
package daot.world;

import java.util.*;

import net.minecraft.*;

public class PortalLocationTracker extends class_18 {
	private final List<class_2338> overworldDocks = new ArrayList<>();
	private final List<class_2338> returnPillars = new ArrayList<>();

	public static PortalLocationTracker get(class_3218 world) {
		return world.method_8503().method_30002().method_17983().method_17924(new class_8645<>(PortalLocationTracker::new, PortalLocationTracker::read, null), "dannys_aot_portals");
	}

	public void addOverworldDock(class_2338 pos) { overworldDocks.add(pos.method_10062()); method_80(); }
	public void addReturnPillar(class_2338 pos) { returnPillars.add(pos.method_10062()); method_80(); }
	public boolean isNearExistingDock(class_2338 pos, int radius) { return overworldDocks.stream().anyMatch(d -> d.method_10262(pos) <= (double) radius * radius); }
	public class_2338 getRandomParadisReturnPillar(Random random) { return returnPillars.isEmpty() ? null : returnPillars.get(random.nextInt(returnPillars.size())); }

	private static PortalLocationTracker read(class_2487 nbt, class_7225.class_7874 registries) {
		PortalLocationTracker t = new PortalLocationTracker();
		nbt.method_10554("Docks", class_2520.LONG).elements().forEach(e -> t.overworldDocks.add(class_2338.method_10092(((class_2520.Value) e).number().longValue())));
		nbt.method_10554("Pillars", class_2520.LONG).elements().forEach(e -> t.returnPillars.add(class_2338.method_10092(((class_2520.Value) e).number().longValue())));
		return t;
	}

	@Override public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
		class_2499 docks = new class_2499(), pillars = new class_2499();
		overworldDocks.forEach(d -> docks.add(class_2520.of(d.method_10063())));
		returnPillars.forEach(p -> pillars.add(class_2520.of(p.method_10063())));
		nbt.method_10566("Docks", docks);
		nbt.method_10566("Pillars", pillars);
		return nbt;
	}
}
