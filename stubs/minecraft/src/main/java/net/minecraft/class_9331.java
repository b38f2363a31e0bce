// Stand-in for Minecraft's ComponentType.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
	private final Codec<T> codec;

	private class_9331(Codec<T> codec) { this.codec = codec; }

	public Codec<T> getCodec() { return codec; }
	public static <T> Builder<T> method_57873() { return new Builder<>(); }
	@Override public String toString() { return String.valueOf(class_7923.field_49658.method_10221(this)); }

	public static final class Builder<T> {
		private Codec<T> codec;

		public Builder<T> method_57881(Codec<T> codec) { this.codec = codec; return this; }
		/**
		 * The packet codec is ignored and never stored, unlike Minecraft's builder, which keeps it
		 * for network sync.
		 */
		public Builder<T> method_57882(PacketCodec<T> packetCodec) { return this; }
		public class_9331<T> method_57880() { return new class_9331<>(codec); }
	}
}
