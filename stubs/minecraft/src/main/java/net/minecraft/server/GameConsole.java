// Stand-in for Minecraft's server console.
package net.minecraft.server;

import java.io.*;

import net.minecraft.*;

public class GameConsole {
	private final PrintStream out;

	public GameConsole(PrintStream out) { this.out = out; }

	public void feedback(String text) { out.println(text); }
	public void error(String text) { out.println("[error] " + text); }
	public void toPlayer(String player, String text) { out.println("[" + player + "] " + text); }
	public void sound(class_2960 id, class_5321<class_1937> world, double x, double y, double z) {
		out.printf(java.util.Locale.ROOT, "[sound] %s at %s %.1f %.1f %.1f%n", id, world.method_29177(), x, y, z);
	}

	/** Runs input lines until "stop" or the end, then stops the server. */
	public void run(MinecraftServer server, BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			boolean suggest = line.endsWith("\t");
			line = suggest ? line.substring(0, line.length() - 1).stripLeading() : line.strip();
			if (line.startsWith("/")) line = line.substring(1);
			if (line.isEmpty() || line.startsWith("#")) continue;
			if (line.equals("stop")) break;
			class_2168 source = new class_2168(server, server.method_30002(), class_243.ofBottomCenter(server.method_30002().method_43126()), null, 4);
			try {
				// Unlike Minecraft, where execute is a dispatcher command, only the forms 'execute
				// in <dimension> run' and 'execute as <selector> run' are unwrapped here by hand;
				// anything else goes to the dispatcher unchanged.
				while (line.startsWith("execute ")) {
					String[] parts = line.split(" ", 5);
					if (parts.length < 5 || !parts[3].equals("run")) break;
					if (parts[1].equals("in")) {
						class_3218 world = server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.of(parts[2])));
						if (world == null) { error("Unknown dimension: " + parts[2]); line = null; break; }
						source = source.withWorld(world);
					} else if (parts[1].equals("as")) {
						java.util.List<class_1297> entities = new class_2186.Selector(parts[2]).select(source);
						if (entities.size() != 1) { error("No entity was found"); line = null; break; }
						class_1297 e = entities.getFirst();
						source = source.withEntity(e, e instanceof class_3222 p && !server.method_3760().isOp(p.getNameString()) ? 0 : 4);
					} else break;
					line = parts[4];
				}
			} catch (RuntimeException e) { error(e.getMessage()); continue; }
			if (line == null) continue;
			if (suggest) {
				var d = server.getCommandManager().getDispatcher();
				feedback("Suggestions: " + String.join(", ", d.getCompletionSuggestions(d.parse(line, source)).join().getList().stream().map(com.mojang.brigadier.suggestion.Suggestion::getText).toList()));
			} else server.getCommandManager().execute(line, source);
		}
		server.stop();
		feedback("Stopping the server");
	}
}
