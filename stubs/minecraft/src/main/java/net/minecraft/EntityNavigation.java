// Stand-in for Minecraft's EntityNavigation.
package net.minecraft;

import java.util.*;

public class EntityNavigation {
	private final class_1308 mob;
	private EntityPath path;
	private double speed;

	public EntityNavigation(class_1308 mob) { this.mob = mob; }

	/** A straight line of blocks to the target, cut before a block a walker cannot pass. */
	public EntityPath method_6348(class_2338 target, int distance) {
		// The distance argument is never read here, unlike Minecraft, where it sets how near the
		// target the path may end. Minecraft also routes around obstacles instead of cutting the
		// line at the first one.
		class_2338 start = mob.method_24515();
		int steps = Math.max(Math.abs(target.method_10263() - start.method_10263()), Math.abs(target.method_10260() - start.method_10260()));
		List<class_2338> nodes = new ArrayList<>();
		boolean reaches = true;
		for (int i = 1; i <= steps; i++) {
			double t = (double) i / steps;
			class_2338 node = new class_2338(lerp(start.method_10263(), target.method_10263(), t), lerp(start.method_10264(), target.method_10264(), t), lerp(start.method_10260(), target.method_10260(), t));
			if (mob.method_37908().method_8320(node).blocksMovement() || mob.method_37908().method_8320(node.method_10084()).blocksMovement()) { reaches = false; break; }
			nodes.add(node);
		}
		if (nodes.isEmpty()) nodes.add(start);
		return new EntityPath(nodes, reaches);
	}

	private static int lerp(int a, int b, double t) { return (int) Math.round(a + (b - a) * t); }

	public boolean method_6334(EntityPath path, double speed) { this.path = path; this.speed = speed; return path != null; }

	public void method_6340() { path = null; }
	public boolean method_6357() { return path == null; }
	public boolean method_23966() { return path != null; }

	public void tick() {
		if (path == null) return;
		double step = speed * mob.getAttributeValue(class_5134.field_23719) * .5;
		while (step > 0 && path != null) {
			class_243 node = class_243.ofBottomCenter(path.method_31031(path.index)), pos = mob.method_19538();
			double dist = Math.sqrt(pos.method_1025(node));
			if (dist <= step) {
				mob.setPosition(node.field_1352, node.field_1351, node.field_1350);
				step -= dist;
				if (++path.index >= path.method_38()) path = null;
			} else {
				class_243 to = pos.method_1019(node.method_1020(pos).method_1021(step / dist));
				mob.setPosition(to.field_1352, to.field_1351, to.field_1350);
				mob.setYaw((float) Math.toDegrees(Math.atan2(node.field_1350 - pos.field_1350, node.field_1352 - pos.field_1352)) - 90);
				step = 0;
			}
		}
	}
}
