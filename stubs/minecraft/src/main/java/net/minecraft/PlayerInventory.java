// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class PlayerInventory {
	/**
	 * Only the 36 main slots exist; the armor and offhand slots of Minecraft's inventory are
	 * absent.
	 */
	public final class_1799[] main = new class_1799[36];
	public int selectedSlot;

	public PlayerInventory() { java.util.Arrays.fill(main, class_1799.field_8037); }

	public class_1799 getMainHandStack() { return main[selectedSlot]; }
	public void setMainHandStack(class_1799 stack) { main[selectedSlot] = stack; }

	public boolean method_7379(class_1799 stack) { for (class_1799 s : main) if (!s.method_7960() && s.sameItemAndComponents(stack)) return true; return false; }

	/** Merges into matching stacks, then fills empty slots. */
	public boolean method_7394(class_1799 stack) {
		// Stacks merge in slot order, where Minecraft tries the selected slot and the offhand
		// first.
		for (class_1799 s : main)
			if (!stack.method_7960() && !s.method_7960() && s.sameItemAndComponents(stack) && s.method_7947() < s.getMaxCount()) {
				int moved = Math.min(stack.method_7947(), s.getMaxCount() - s.method_7947());
				s.increment(moved);
				stack.method_7934(moved);
			}
		for (int i = 0; i < main.length && !stack.method_7960(); i++)
			if (main[i].method_7960()) { int moved = Math.min(stack.method_7947(), stack.getMaxCount()); main[i] = stack.method_46651(moved); stack.method_7934(moved); }
		return stack.method_7960();
	}

	public int count(class_1792 item) { int n = 0; for (class_1799 s : main) if (s.method_31574(item)) n += s.method_7947(); return n; }

	/** Takes up to count of the item, returns how many were taken. */
	public int remove(class_1792 item, int count) {
		int taken = 0;
		for (class_1799 s : main)
			if (taken < count && s.method_31574(item)) { int n = Math.min(count - taken, s.method_7947()); s.method_7934(n); taken += n; }
		return taken;
	}

	/**
	 * Only main slots are written, unlike Minecraft, which also saves armor and offhand.
	 */
	public class_2499 toNbt() {
		class_2499 list = new class_2499();
		for (int i = 0; i < main.length; i++)
			if (!main[i].method_7960()) { class_2487 tag = main[i].toNbt(); tag.putByte("Slot", (byte) i); list.add(tag); }
		return list;
	}

	public void fromNbt(class_2499 list) {
		java.util.Arrays.fill(main, class_1799.field_8037);
		for (int i = 0; i < list.size(); i++) main[list.method_10602(i).method_10550("Slot")] = class_1799.fromNbt(list.method_10602(i));
	}
}
