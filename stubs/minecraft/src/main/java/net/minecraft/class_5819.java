// Stand-in for Minecraft's Random: a seeded java.util.Random.
package net.minecraft;

public class class_5819 {
	private final java.util.Random random;

	public class_5819(long seed) { random = new java.util.Random(seed); }

	public int method_43048(int bound) { return random.nextInt(bound); }
	public float method_43057() { return random.nextFloat(); }
	public double method_43058() { return random.nextDouble(); }
	public long nextLong() { return random.nextLong(); }
	public boolean nextBoolean() { return random.nextBoolean(); }
	public double nextGaussian() { return random.nextGaussian(); }
	public int method_39332(int min, int max) { return min + random.nextInt(max - min + 1); }
	public void setSeed(long seed) { random.setSeed(seed); }
}
