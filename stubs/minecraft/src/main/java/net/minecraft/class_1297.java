// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.*;

import static net.minecraft.class_2520.*;

public abstract class class_1297 {
	private static int nextId = 1;
	private final class_1299<?> type;
	private class_1937 world;
	private int id = nextId++;
	private UUID uuid;
	private double x, y, z;
	private float yaw, pitch;
	private class_243 velocity = class_243.field_1353;
	public int field_6012;
	public float field_6017;
	protected final class_5819 field_5974;
	private final class_2945 dataTracker;
	private boolean removed;
	private final Set<String> commandTags = new LinkedHashSet<>();
	private class_2561 customName;
	private class_1297 vehicle;
	private final List<class_1297> passengers = new ArrayList<>();

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		field_5974 = new class_5819(world.field_9229.nextLong());
		uuid = new UUID(field_5974.nextLong() & ~0xF000L | 0x4000L, field_5974.nextLong() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		method_5693(builder);
		dataTracker = builder.build();
	}

	protected abstract void method_5693(class_2945.class_9222 builder);
	protected abstract void method_5749(class_2487 nbt);
	protected abstract void method_5652(class_2487 nbt);

	public class_1299<?> method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public void setWorld(class_1937 world) { this.world = world; }
	public UUID method_5667() { return uuid; }
	public int method_5628() { return id; }
	public class_2945 method_5841() { return dataTracker; }
	public class_5819 method_59922() { return field_5974; }
	public class_5455 method_56673() { return world.method_30349(); }

	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
	public class_243 method_33571() { return new class_243(x, y + type.eyeHeight, z); }
	public class_238 method_5829() { double w = type.width / 2; return new class_238(x - w, y, z - w, x + w, y + type.height, z + w); }
	public void setPosition(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void method_5808(double x, double y, double z, float yaw, float pitch) { setPosition(x, y, z); this.yaw = yaw; this.pitch = pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public class_243 getVelocity() { return velocity; }
	public double method_5649(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
	public double method_5707(class_243 pos) { return method_5649(pos.field_1352, pos.field_1351, pos.field_1350); }
	public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

	public void method_5773() { field_6012++; }
	public boolean method_5805() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; method_5848(); new ArrayList<>(passengers).forEach(class_1297::method_5848); }
	public void kill() { discard(); }
	public boolean method_5643(class_1282 source, float amount) { return false; }
	public boolean method_7325() { return false; }
	public boolean method_5863() { return !removed; }
	/**
	 * isSilent always answers false in this stub, unlike Minecraft, where it reads the entity's
	 * Silent flag, so every sound passed to method_5783 is played.
	 */
	public boolean isSilent() { return false; }

	public class_1297 method_5854() { return vehicle; }
	public boolean method_5765() { return vehicle != null; }
	/**
	 * Riding always succeeds here and the mount accepts any number of passengers, unlike
	 * Minecraft, which can refuse, for example when the mount cannot take this passenger.
	 */
	public boolean startRiding(class_1297 mount) { method_5848(); vehicle = mount; mount.passengers.add(this); return true; }
	public void method_5848() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }

	public boolean addCommandTag(String tag) { return commandTags.add(tag); }
	public boolean method_5738(String tag) { return commandTags.remove(tag); }

	public class_2561 method_5797() { return customName; }
	public boolean method_16914() { return customName != null; }
	public void method_5665(class_2561 name) { customName = name; }
	protected class_2561 method_23315() { return type.getName(); }
	public class_2561 getName() { return customName != null ? customName : method_23315(); }
	public class_2561 getDisplayName() { return getName(); }

	protected class_3419 getSoundCategory() { return class_3419.field_15254; }
	public void method_5783(class_3414 sound, float volume, float pitch) { if (!isSilent()) world.method_43128(null, x, y, z, sound, getSoundCategory(), volume, pitch); }

	public ItemEntity method_5775(class_1799 stack) {
		if (stack.method_7960() || world.field_9236) return null;
		ItemEntity item = new ItemEntity(class_1299.ITEM, world);
		item.setStack(stack);
		item.method_5808(x, y, z, 0, 0);
		world.method_8649(item);
		return item;
	}

	public class_1269 interact(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

	/**
	 * Saves only position, motion, rotation, fall distance, UUID, name, tags and vehicle, unlike
	 * Minecraft, which also writes fields such as Air, Fire, OnGround and Invulnerable.
	 */
	public class_2487 method_5647(class_2487 nbt) {
		nbt.method_10566("Pos", list(DOUBLE, x, y, z));
		nbt.method_10566("Motion", list(DOUBLE, velocity.field_1352, velocity.field_1351, velocity.field_1350));
		nbt.method_10566("Rotation", list(FLOAT, yaw, pitch));
		nbt.putFloat("FallDistance", field_6017);
		nbt.method_25927("UUID", uuid);
		if (customName != null) nbt.method_10582("CustomName", class_2561.class_2562.method_10867(customName, method_56673()));
		if (!commandTags.isEmpty()) { class_2499 tags = new class_2499(); commandTags.forEach(t -> tags.add(of(t))); nbt.method_10566("Tags", tags); }
		if (vehicle != null) { class_2487 root = new class_2487(); root.method_25927("Attach", vehicle.uuid); nbt.method_10566("RootVehicle", root); }
		method_5652(nbt);
		return nbt;
	}

	/** The entity with its type id, as saved. */
	public class_2487 saveNbt() { class_2487 nbt = new class_2487(); nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString()); return method_5647(nbt); }

	/**
	 * Motion is saved by method_5647 but never read back here, so a loaded entity keeps zero
	 * velocity, unlike Minecraft, which restores it.
	 */
	public void method_5651(class_2487 nbt) {
		class_2499 pos = nbt.method_10554("Pos", DOUBLE);
		if (pos.size() == 3) setPosition(num(pos, 0), num(pos, 1), num(pos, 2));
		class_2499 rotation = nbt.method_10554("Rotation", FLOAT);
		if (rotation.size() == 2) { yaw = (float) num(rotation, 0); pitch = (float) num(rotation, 1); }
		field_6017 = nbt.getFloat("FallDistance");
		if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
		customName = nbt.method_10573("CustomName", STRING) ? class_2561.class_2562.method_10877(nbt.method_10558("CustomName"), method_56673()) : null;
		commandTags.clear();
		nbt.method_10554("Tags", STRING).elements().forEach(t -> commandTags.add(t.asString()));
		method_5749(nbt);
	}

	private static class_2499 list(byte type, Number... values) { class_2499 list = new class_2499(); for (Number v : values) list.add(new Value(type, v)); return list; }

	private static double num(class_2499 list, int i) { return ((Value) list.get(i)).number().doubleValue(); }
}
