// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.*;

public class class_1299<T extends class_1297> {
	public static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTES = new HashMap<>();
	public static final class_1299<class_1646> field_6077 = register("villager", class_1300.method_5903(class_1646::new, class_1311.field_17715).method_17687(.6F, 1.95F));
	public static final class_1299<ZombieEntity> ZOMBIE = register("zombie", class_1300.method_5903(ZombieEntity::new, class_1311.field_6302).method_17687(.6F, 1.95F));
	public static final class_1299<class_3222> PLAYER = register("player", class_1300.<class_3222>method_5903((type, world) -> null, class_1311.field_17715).method_17687(.6F, 1.8F));
	public static final class_1299<ItemEntity> ITEM = register("item", class_1300.method_5903(ItemEntity::new, class_1311.field_17715).method_17687(.25F, .25F));

	private final EntityFactory<T> factory;
	public final float width, height, eyeHeight;
	private final String id;

	private class_1299(EntityFactory<T> factory, float width, float height, float eyeHeight, String id) {
		this.factory = factory; this.width = width; this.height = height; this.eyeHeight = eyeHeight; this.id = id;
	}

	private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
	}

	public T method_5883(class_1937 world) { return factory.create(this, world); }

	/** Creates the entity named by the tag's "id" and reads the tag into it. */
	public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
		class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
		class_1299<?> type = id == null ? null : class_7923.field_41177.method_10223(id);
		if (type == null) { org.slf4j.LoggerFactory.getLogger("minecraft").warn("Skipping entity with unknown id {}", nbt.method_10558("id")); return Optional.empty(); }
		class_1297 entity = type.method_5883(world);
		if (entity == null) return Optional.empty();
		entity.method_5651(nbt);
		return Optional.of(entity);
	}

	public String getTranslationKey() { class_2960 key = class_7923.field_41177.method_10221(this); return key == null ? "entity." + id : key.toTranslationKey("entity"); }
	public class_2561 getName() { return class_2561.method_43471(getTranslationKey()); }
	@Override public String toString() { return id; }

	public interface EntityFactory<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static class class_1300<T extends class_1297> {
		private final EntityFactory<T> factory;
		private float width = .6F, height = 1.8F, eyeHeight = -1;

		private class_1300(EntityFactory<T> factory) { this.factory = factory; }

		/**
		 * The spawn group is ignored in this stub, unlike Minecraft, which stores it on the type.
		 */
		public static <T extends class_1297> class_1300<T> method_5903(EntityFactory<T> factory, class_1311 group) { return new class_1300<>(factory); }
		public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
		public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
		/**
		 * The tracking range is ignored here, unlike Minecraft, which stores it on the type.
		 */
		public class_1300<T> method_27299(int range) { return this; }
		public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height, eyeHeight < 0 ? height * .85F : eyeHeight, id); }
	}
}
