// Stand-in for Minecraft's SoundEvent.
package net.minecraft;

public class class_3414 {
	private final class_2960 id;

	public class_3414(class_2960 id) { this.id = id; }

	/**
	 * Unlike Minecraft's of, this takes a path string and also registers the new sound in the
	 * sound registry.
	 */
	public static class_3414 of(String path) { return class_2378.method_10230(class_7923.SOUND_EVENT, class_2960.method_60656(path), new class_3414(class_2960.method_60656(path))); }
	public class_2960 method_14833() { return id; }
	@Override public String toString() { return id.toString(); }
}
