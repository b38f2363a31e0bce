// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;

public class class_2186 implements com.mojang.brigadier.arguments.ArgumentType<class_2186.Selector> {
	private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));

	public static class_2186 method_9306() { return new class_2186(); }

	@Override public Selector parse(StringReader reader) throws CommandSyntaxException {
		String text = VanillaCommands.TOKEN.parse(reader);
		if (text.isEmpty()) throw NOT_FOUND.createWithContext(reader);
		return new Selector(text);
	}

	public static Collection<? extends class_1297> method_9317(com.mojang.brigadier.context.CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		List<class_1297> found = context.getArgument(name, Selector.class).select(context.getSource());
		if (found.isEmpty()) throw NOT_FOUND.create();
		return found;
	}

	public record Selector(String text) {
		public List<class_1297> select(class_2168 source) {
			List<class_1297> all = new ArrayList<>();
			source.getServer().method_3738().forEach(w -> w.getEntities().stream().filter(e -> !e.isRemoved()).forEach(all::add));
			String type = text.startsWith("@e[type=") && text.endsWith("]") ? text.substring(8, text.length() - 1) : null;
			// Only @e with at most a single type filter, @a, @s, @p, player names and UUIDs are
			// understood; Minecraft's selectors also take @r and many other bracket options.
			return switch (text.length() >= 2 && text.startsWith("@") ? text.substring(0, 2) : "") {
				case "@e" -> {
					if (type != null) all.removeIf(e -> !class_7923.field_41177.method_10221(e.method_5864()).equals(class_2960.of(type)));
					yield all;
				}
				case "@a" -> new ArrayList<>(source.getServer().method_3760().method_14571());
				case "@s" -> source.method_9228() == null ? List.of() : List.of(source.method_9228());
				case "@p" -> source.method_9225().method_18456().stream().min(Comparator.comparingDouble(p -> p.method_5707(source.method_9222()))).<List<class_1297>>map(List::of).orElse(List.of());
				default -> {
					class_3222 player = source.getServer().method_3760().getPlayer(text);
					if (player != null) yield List.of(player);
					try { UUID id = UUID.fromString(text); yield all.stream().filter(e -> e.method_5667().equals(id)).toList(); } catch (IllegalArgumentException e) { yield List.of(); }
				}
			};
		}
	}
}
