// Stand-in for Minecraft's LocateCommand.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.time.Duration;

public class class_3079 {
	public static void register(com.mojang.brigadier.CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("locate").requires(s -> s.method_9259(2))
				.then(class_2170.method_9247("structure").then(class_2170.method_9244("structure", new class_7066<>(class_7924.field_41246))
						.executes(c -> method_43905(c.getSource(), predicate(c.getArgument("structure", class_7066.class_7068.class)))))));
	}

	@SuppressWarnings("unchecked")
	private static class_7066.class_7068<class_3195> predicate(class_7066.class_7068<?> p) { return (class_7066.class_7068<class_3195>) p; }

	/** Searches the matching sets' cells in rings around the source, up to 20 cells. */
	private static int method_43905(class_2168 source, class_7066.class_7068<class_3195> predicate) {
		long started = System.nanoTime();
		class_3218 world = source.method_9225();
		java.util.List<class_6880<class_3195>> matching = world.method_30349().get(class_7924.field_41246).method_42017().filter(predicate).toList();
		// A missing structure type gives an error message and 0 here; Minecraft throws a command
		// syntax exception.
		if (matching.isEmpty()) { source.error("There is no structure with type \"" + predicate.method_41176() + "\""); return 0; }
		class_2338 origin = class_2338.method_49638(source.method_9222());
		for (class_7059 set : world.method_30349().get(class_7924.field_41248)) {
			// Only random-spread placements are searched, and only 20 cell rings out from the
			// source; Minecraft also searches concentric-ring placements, such as those for
			// strongholds, and searches farther.
			if (!(set.comp_511() instanceof class_6872 placement) || set.comp_510().stream().noneMatch(e -> matching.contains(e.comp_512()))) continue;
			int s = placement.method_41632(), cellX = Math.floorDiv(origin.method_10263() >> 4, s), cellZ = Math.floorDiv(origin.method_10260() >> 4, s);
			for (int r = 0; r <= 20; r++)
				for (int dx = -r; dx <= r; dx++)
					for (int dz = -r; dz <= r; dz++) {
						if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
						class_1923 chunk = placement.method_40169(world.method_8412(), (cellX + dx) * s, (cellZ + dz) * s);
						for (class_6880<class_3195> entry : matching) {
							class_3449 start = world.method_14178().getChunk(chunk.field_9181, chunk.field_9180, class_2806.field_16423).method_12016().get(entry.comp_349());
							if (start != null && start.method_16657())
								return method_24499(source, predicate, origin, Pair.of(placement.method_41636(chunk), entry), "commands.locate.structure.success", false, Duration.ofNanos(System.nanoTime() - started));
						}
					}
		}
		source.method_9213(class_2561.method_43469("commands.locate.structure.not_found", predicate.method_41176()));
		return 0;
	}

	public static int method_24499(class_2168 source, class_7066.class_7068<?> predicate, class_2338 from, Pair<class_2338, ? extends class_6880<?>> result,
								   String successMessage, boolean includeY, Duration timeTaken) {
		class_2338 pos = result.getFirst();
		String name = predicate.method_41173().map(k -> k.method_29177().toString(), t -> "#" + t.comp_327() + " (" + result.getSecond() + ")");
		// Distance is always horizontal here, even when includeY is true; Minecraft uses the full
		// 3D distance in that case.
		int distance = (int) Math.floor(Math.hypot(pos.method_10263() - from.method_10263(), pos.method_10260() - from.method_10260()));
		String coordinates = "[" + pos.method_10263() + ", " + (includeY ? String.valueOf(pos.method_10264()) : "~") + ", " + pos.method_10260() + "]";
		source.method_9226(() -> class_2561.method_43469(successMessage, name, coordinates, distance), false);
		org.slf4j.LoggerFactory.getLogger("minecraft").info("Locating element {} took {} ms", name, timeTaken.toMillis());
		return distance;
	}
}
