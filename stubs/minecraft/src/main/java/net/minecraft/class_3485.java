// Stand-in for Minecraft's StructureTemplateManager.
package net.minecraft;

import java.io.*;
import java.util.*;

import static net.minecraft.class_2520.*;

public class class_3485 {
	private final Map<class_2960, StructureTemplate> templates = new HashMap<>();

	/** The template, or a blank one (logged) if missing. */
	public StructureTemplate getTemplateOrBlank(class_2960 id) {
		// Templates come only from classpath resources, and a read failure throws here; Minecraft
		// also checks generated templates and logs such failures.
		return templates.computeIfAbsent(id, key -> {
			String path = "data/" + key.method_12836() + "/structure/" + key.method_12832() + ".nbt";
			try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
				if (in != null) return StructureTemplate.fromNbt(readCompressed(in));
			} catch (IOException e) { throw new UncheckedIOException("Cannot read structure template " + key, e); }
			org.slf4j.LoggerFactory.getLogger("minecraft").warn("Missing structure template {}: placing a blank one", key);
			return new StructureTemplate(new class_2338(0, 0, 0), Map.of());
		});
	}

	/** Reads gzip-compressed binary NBT (the template file format). */
	static class_2487 readCompressed(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(new java.util.zip.GZIPInputStream(in));
		if (data.readByte() != COMPOUND) throw new IOException("Root tag must be a compound");
		data.readUTF();
		return (class_2487) read(data, COMPOUND);
	}

	private static class_2520 read(DataInputStream in, byte type) throws IOException {
		switch (type) {
			case 1: return new Value(type, in.readByte());
			case 2: return new Value(type, in.readShort());
			case 3: return of(in.readInt());
			case 4: return of(in.readLong());
			case 5: return new Value(type, in.readFloat());
			case 6: return new Value(type, in.readDouble());
			case 8: return of(in.readUTF());
			case 9:
				byte element = in.readByte();
				class_2499 list = new class_2499();
				for (int i = in.readInt(); i > 0; i--) list.add(read(in, element));
				return list;
			case 10:
				class_2487 tag = new class_2487();
				for (byte t = in.readByte(); t != 0; t = in.readByte()) tag.method_10566(in.readUTF(), read(in, t));
				return tag;
			case 11:
				int[] values = new int[in.readInt()];
				for (int i = 0; i < values.length; i++) values[i] = in.readInt();
				return new IntArray(values);
			// Byte and long arrays are skipped and come back as empty lists, so their contents are
			// lost.
			case 7: case 12:
				in.skipNBytes((long) in.readInt() * (type == 7 ? 1 : 8));
				return new class_2499();
			default: throw new IOException("Unknown NBT tag type " + type);
		}
	}
}
