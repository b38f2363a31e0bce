/*
 * Get and set one class_2487 origin value on any implementing object.
 */
package dev.paradis.eldians;

import net.minecraft.class_2487;

public interface EldianOrigin {
    class_2487 eldians$getOrigin();

    void eldians$setOrigin(class_2487 origin);
}
