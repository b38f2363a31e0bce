// Stand-in for Danny's AOT: the bloodlines a player can have.
package daot;

public enum BloodlineType { ELDIAN, ROYAL, ACKERMAN, MARLEYAN }
