// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 {
	private final int x, y, z;

	public class_2338(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public static class_2338 method_49638(class_243 pos) { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
	public static class_2338 method_10092(long packed) { return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
	public long method_10063() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL; }

	public int method_10263() { return x; }
	public int method_10264() { return y; }
	public int method_10260() { return z; }
	public class_2338 method_10062() { return this; }
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10081(class_2338 o) { return method_10069(o.x, o.y, o.z); }
	public class_2338 method_10084() { return method_10086(1); }
	public class_2338 method_10086(int n) { return new class_2338(x, y + n, z); }
	public class_2338 method_10074() { return method_10087(1); }
	public class_2338 method_10087(int n) { return new class_2338(x, y - n, z); }
	public double method_10262(class_2338 o) { double a = x - o.x, b = y - o.y, c = z - o.z; return a * a + b * b + c * c; }

	public class_2338 method_10070(class_2470 rotation) {
		return switch (rotation) {
			case field_11467 -> this;
			case field_11463 -> new class_2338(-z, y, x);
			case field_11464 -> new class_2338(-x, y, -z);
			case field_11465 -> new class_2338(z, y, -x);
		};
	}

	@Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
	@Override public int hashCode() { return (y + z * 31) * 31 + x; }
	/**
	 * Prints "x, y, z"; Minecraft's BlockPos prints a labelled form with x=, y= and z=.
	 */
	@Override public String toString() { return x + ", " + y + ", " + z; }
}
