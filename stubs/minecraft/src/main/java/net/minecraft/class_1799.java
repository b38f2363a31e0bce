// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

	public class_1792 method_7909() { return item == null || count <= 0 ? class_1802.AIR : item; }
	public boolean method_7960() { return item == null || item == class_1802.AIR || count <= 0; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void setCount(int count) { if (this != field_8037) this.count = count; }
	public void method_7934(int n) { setCount(count - n); }
	public void increment(int n) { setCount(count + n); }
	public boolean method_31574(class_1792 other) { return method_7909() == other; }
	public int getMaxCount() { return method_7909().getMaxCount(); }

	public class_1799 copy() { return method_46651(count); }
	public class_1799 method_46651(int n) { if (method_7960()) return field_8037; class_1799 copy = new class_1799(item, n); copy.components.putAll(components); return copy; }

	public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
	public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }
	public <T> T method_57381(class_9331<? extends T> type) { return (T) components.remove(type); }
	public boolean sameItemAndComponents(class_1799 other) { return method_7909() == other.method_7909() && components.equals(other.components); }

	public class_2561 getName() { return method_7909().getName(); }

	/** {id, count, components}, or {} when empty. */
	public class_2487 toNbt() {
		class_2487 nbt = new class_2487();
		// An empty stack gives an empty compound here; Minecraft's encode throws for an empty
		// stack and leaves that case to a separate method.
		if (method_7960()) return nbt;
		nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
		nbt.method_10569("count", count);
		if (!components.isEmpty()) {
			class_2487 tag = new class_2487();
			components.forEach((type, value) -> tag.method_10566(class_7923.field_49658.method_10221(type).toString(),
					(class_2520) ((class_9331) type).getCodec().encodeStart(class_2509.field_11560, value).getOrThrow()));
			nbt.method_10566("components", tag);
		}
		return nbt;
	}

	public static class_1799 fromNbt(class_2487 nbt) {
		class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(nbt.method_10558("id")));
		if (item == null || item == class_1802.AIR) return field_8037;
		class_1799 stack = new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1);
		class_2487 tag = nbt.method_10562("components");
		for (String key : tag.method_10541()) {
			class_9331 type = class_7923.field_49658.method_10223(class_2960.method_12829(key));
			if (type != null) stack.components.put(type, type.getCodec().parse(class_2509.field_11560, tag.method_10580(key)).getOrThrow());
		}
		return stack;
	}

	@Override public String toString() { return method_7947() + " " + method_7909(); }
}
