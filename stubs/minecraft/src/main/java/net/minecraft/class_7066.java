// Stand-in for Minecraft's RegistryPredicateArgumentType.
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_7066<T> implements com.mojang.brigadier.arguments.ArgumentType<class_7066.class_7068<T>> {
	private final class_5321<class_2378<T>> registry;

	public class_7066(class_5321<class_2378<T>> registry) { this.registry = registry; }

	@Override public class_7068<T> parse(com.mojang.brigadier.StringReader reader) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		boolean tag = reader.canRead() && reader.peek() == '#';
		if (tag) reader.skip();
		class_2960 id = class_2960.of(VanillaCommands.TOKEN.parse(reader));
		return tag ? new TagPredicate<>(class_6862.of(registry, id)) : new KeyPredicate<>(class_5321.method_29179(registry, id));
	}

	public interface class_7068<T> extends java.util.function.Predicate<class_6880<T>> {
		Either<class_5321<T>, class_6862<T>> method_41173();
		String method_41176();
	}

	record KeyPredicate<T>(class_5321<T> key) implements class_7068<T> {
		public Either<class_5321<T>, class_6862<T>> method_41173() { return Either.left(key); }
		public String method_41176() { return key.method_29177().toString(); }
		public boolean test(class_6880<T> entry) { return entry.method_40225(key); }
	}

	record TagPredicate<T>(class_6862<T> tag) implements class_7068<T> {
		public Either<class_5321<T>, class_6862<T>> method_41173() { return Either.right(tag); }
		public String method_41176() { return "#" + tag.comp_327(); }
		@SuppressWarnings("unchecked")
		public boolean test(class_6880<T> entry) { return DataPacks.registries.get((class_5321<class_2378<T>>) (class_5321<?>) tag.registry()).isIn(entry, tag.comp_327()); }
	}
}
