// Stand-in for Danny's AOT's BloodlineData.
package daot;

import java.util.*;

import net.minecraft.*;

public final class BloodlineData extends class_18 {
	private final Map<UUID, BloodlineType> bloodlines = new HashMap<>();

	public static BloodlineData get(class_3218 world) { return get(world.method_8503()); }

	public static BloodlineData get(net.minecraft.server.MinecraftServer server) {
		return server.method_30002().method_17983().method_17924(new class_8645<>(BloodlineData::new, BloodlineData::read, null), "dannys_aot_bloodlines");
	}

	public BloodlineType getRealBloodline(UUID id) { return bloodlines.get(id); }
	public void setBloodline(UUID id, BloodlineType type) { bloodlines.put(id, type); method_80(); }

	private static BloodlineData read(class_2487 nbt, class_7225.class_7874 registries) {
		BloodlineData data = new BloodlineData();
		for (String key : nbt.method_10541()) data.bloodlines.put(UUID.fromString(key), BloodlineType.valueOf(nbt.method_10558(key)));
		return data;
	}

	@Override public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
		bloodlines.forEach((id, type) -> nbt.method_10582(id.toString(), type.name()));
		return nbt;
	}
}
