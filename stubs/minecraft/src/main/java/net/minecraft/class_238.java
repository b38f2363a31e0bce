// Stand-in for Minecraft's Box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
	}
	public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }
	public class_238(class_2338 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1); }

	public class_238 method_1014(double d) { return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
	public class_238 method_1012(double x, double y, double z) {
		return new class_238(minX + Math.min(0, x), minY + Math.min(0, y), minZ + Math.min(0, z), maxX + Math.max(0, x), maxY + Math.max(0, y), maxZ + Math.max(0, z));
	}
	public boolean intersects(class_238 o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public boolean contains(class_243 p) { return p.field_1352 >= minX && p.field_1352 < maxX && p.field_1351 >= minY && p.field_1351 < maxY && p.field_1350 >= minZ && p.field_1350 < maxZ; }

	/** Where the segment from start to end first enters the box (slab method). */
	public Optional<class_243> method_992(class_243 start, class_243 end) {
		double[] s = {start.field_1352, start.field_1351, start.field_1350}, e = {end.field_1352, end.field_1351, end.field_1350};
		double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
		// Because t0 starts at 0, a start point already inside the box is returned as the hit;
		// Minecraft's Box.raycast gives an empty result there, since it only counts faces entered
		// from outside.
		double t0 = 0, t1 = 1;
		for (int i = 0; i < 3; i++) {
			double d = e[i] - s[i];
			if (Math.abs(d) < 1e-9) { if (s[i] < lo[i] || s[i] > hi[i]) return Optional.empty(); continue; }
			double a = (lo[i] - s[i]) / d, b = (hi[i] - s[i]) / d;
			t0 = Math.max(t0, Math.min(a, b)); t1 = Math.min(t1, Math.max(a, b));
			if (t0 > t1) return Optional.empty();
		}
		return Optional.of(start.method_1019(end.method_1020(start).method_1021(t0)));
	}
}
