/*
 * Exposes PortalLocationTracker's overworldDocks list of class_2338 positions. The accessor
 * returns the field's own list, so any change made through it reaches the tracker.
 */
package dev.paradis.eldians.mixin;

import daot.world.PortalLocationTracker;

import java.util.List;

import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = PortalLocationTracker.class, remap = false)
public interface NativeDockTrackerAccessor {
	@Accessor(value = "overworldDocks", remap = false)
	List<class_2338> marley$nativeDocks();
}
