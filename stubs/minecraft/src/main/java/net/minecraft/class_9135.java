// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public final class class_9135 {
	public static final PacketCodec<String> field_48554 = new PacketCodec<>("string");
}
