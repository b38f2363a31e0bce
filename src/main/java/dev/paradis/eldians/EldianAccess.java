/*
 * Get and set one int identity on any implementing object.
 */
package dev.paradis.eldians;

public interface EldianAccess {
    int eldians$getIdentity();

    void eldians$setIdentity(int identity);
}
