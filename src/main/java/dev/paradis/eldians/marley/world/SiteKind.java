/*
 * Lists the site kinds with footprint width, height and the largest allowed difference between
 * sampled ground heights. Each kind maps to the lowercase id used for template paths, config
 * lookups, the codec and saved NBT.
 */
package dev.paradis.eldians.marley.world;

import java.util.Locale;

/** The Marley site types with their footprint width, height and allowed slope. */
public enum SiteKind {
  TOWN(65, 20, 12),
  CAMP(49, 14, 10),
  TRAINING_GROUND(49, 14, 10),
  CHECKPOINT(25, 12, 8),
  WAREHOUSE(33, 16, 10),
  PRISON(41, 16, 10),
  DOCK(49, 16, 5);

  public final int width;
  public final int height;
  public final int slope;

  SiteKind(int width, int height, int slope) {
    this.width = width;
    this.height = height;
    this.slope = slope;
  }

  public String id() {
    return this.name().toLowerCase(Locale.ROOT);
  }

  /**
   * Reverses id(). An unknown id makes valueOf throw IllegalArgumentException, which the structure
   * codec turns into an error.
   */
  public static SiteKind parse(String id) {
    return valueOf(id.toUpperCase(Locale.ROOT));
  }
}
