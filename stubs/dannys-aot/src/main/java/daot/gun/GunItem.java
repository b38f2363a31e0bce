// Stand-in for Danny's AOT's guns.
package daot.gun;

import java.util.function.Supplier;

import net.minecraft.*;

public class GunItem extends class_1792 {
	public static final class_9331<Integer> AMMO = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("dannys-aot", "ammo"),
			class_9331.<Integer>method_57873().method_57881(com.mojang.serialization.Codec.INT).method_57880());
	private final int magSize, reloadTicks, cooldown, range;
	private final float damage, volume, pitch;
	private final Supplier<class_1792> ammo;
	private final class_3414 sound;

	public GunItem(class_1793 settings, int magSize, int reloadTicks, int cooldown, int range, float damage, Supplier<class_1792> ammo, String sound, float volume, float pitch) {
		super(settings);
		this.magSize = magSize; this.reloadTicks = reloadTicks; this.cooldown = cooldown; this.range = range; this.damage = damage;
		this.ammo = ammo; this.sound = new class_3414(class_2960.method_60655("dannys-aot", sound)); this.volume = volume; this.pitch = pitch;
	}

	public int magSize() { return magSize; }
	public int reloadTicks() { return reloadTicks; }
	public int fireCooldownTicks() { return cooldown; }
	public int range() { return range; }
	public float damage() { return damage; }
	public class_1792 ammoItem() { return ammo.get(); }
	public class_3414 fireSound() { return sound; }
	public float fireVolume() { return volume; }
	public float firePitch() { return pitch; }

	public static int getAmmo(class_1799 stack) { Integer n = stack.method_57824(AMMO); return n == null ? 0 : n; }
	public static void setAmmo(class_1799 stack, int ammo) { stack.method_57379(AMMO, ammo); }
}
