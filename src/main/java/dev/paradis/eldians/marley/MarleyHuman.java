/*
 * Exposes an int skin value for Marleyan human NPCs.
 */
package dev.paradis.eldians.marley;

public interface MarleyHuman {
    int skin();
}
