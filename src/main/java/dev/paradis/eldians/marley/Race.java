/*
 * Lists the races an NPC can be classed as, including UNKNOWN.
 */
package dev.paradis.eldians.marley;

public enum Race {
    ELDIAN,
    MARLEYAN,
    ACKERMAN,
    UNKNOWN
}
