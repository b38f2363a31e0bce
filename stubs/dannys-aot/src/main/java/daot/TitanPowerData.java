// Stand-in for Danny's AOT's TitanPowerData.
package daot;

import java.util.*;

import net.minecraft.*;

public final class TitanPowerData extends class_18 {
	private final Map<UUID, TitanPowerType> villagers = new LinkedHashMap<>();
	private final Map<TitanPowerType, Set<UUID>> players = new EnumMap<>(TitanPowerType.class);

	public static TitanPowerData get(class_3218 world) {
		return world.method_8503().method_30002().method_17983().method_17924(new class_8645<>(TitanPowerData::new, TitanPowerData::read, null), "dannys_aot_titan_powers");
	}

	public TitanPowerType getPower(UUID villager) { return villagers.get(villager); }
	public void setPower(UUID villager, TitanPowerType power) { villagers.put(villager, power); method_80(); }
	public void removePower(UUID villager) { if (villagers.remove(villager) != null) method_80(); }
	public Collection<UUID> getAllPoweredVillagers() { return villagers.keySet(); }
	public Collection<UUID> getPlayersWithPower(TitanPowerType power) { return players.getOrDefault(power, Set.of()); }
	public void addPlayerToPower(UUID player, TitanPowerType power) { players.computeIfAbsent(power, p -> new LinkedHashSet<>()).add(player); method_80(); }
	public void removePlayerFromPower(UUID player, TitanPowerType power) { if (players.getOrDefault(power, Set.of()).remove(player)) method_80(); }

	public TitanPowerType getPlayerPower(UUID player) { for (var e : players.entrySet()) if (e.getValue().contains(player)) return e.getKey(); return null; }

	private static TitanPowerData read(class_2487 nbt, class_7225.class_7874 registries) {
		TitanPowerData data = new TitanPowerData();
		class_2487 v = nbt.method_10562("Villagers"), p = nbt.method_10562("Players");
		v.method_10541().forEach(k -> data.villagers.put(UUID.fromString(k), TitanPowerType.valueOf(v.method_10558(k))));
		p.method_10541().forEach(k -> data.addPlayerToPower(UUID.fromString(k), TitanPowerType.valueOf(p.method_10558(k))));
		return data;
	}

	@Override public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
		class_2487 v = new class_2487(), p = new class_2487();
		villagers.forEach((id, t) -> v.method_10582(id.toString(), t.name()));
		players.forEach((t, ids) -> ids.forEach(id -> p.method_10582(id.toString(), t.name())));
		nbt.method_10566("Villagers", v);
		nbt.method_10566("Players", p);
		return nbt;
	}
}
