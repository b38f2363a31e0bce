/*
 * Decides whether a Marley site of one kind may generate for a chunk. A random chance roll and a
 * centre biome check come first, then terrain heights are sampled over the square footprint
 * centred on the chunk position. Ordinary kinds need dry ground within the kind's slope at every
 * eighth block. Docks try each rotation until the landward rows are level dry ground near sea
 * level and the seaward rows cover enough shallow water. On success one MarleyPiece is queued with
 * the footprint corner, a height taken from the ground and the chosen rotation, and rotate keeps
 * sampling and placement in the same orientation.
 */
package dev.paradis.eldians.marley.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.paradis.eldians.marley.MarleyConfig;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

/**
 * A Marley site placed on level dry land inside its biome set. Docks instead
 * look for a rotation with level land on one side and shallow water on the other.
 */
public final class MarleyStructure extends class_3195 {
  /**
   * Decodes a kind from its lowercase id. The exception that parse throws for an unknown name
   * becomes a codec error instead of escaping.
   */
  private static final Codec<SiteKind> KIND = Codec.STRING.comapFlatMap(
      s -> {
        try {
          return DataResult.success(SiteKind.parse(s));
        } catch (Exception e) {
          return DataResult.error(() -> "Unknown Marley site " + s);
        }
      },
      SiteKind::id);
  public static final MapCodec<MarleyStructure> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
      class_3195.method_42697(i),
      KIND.fieldOf("kind").forGetter(s -> s.kind)).apply(i, MarleyStructure::new));

  private final SiteKind kind;

  public MarleyStructure(class_3195.class_7302 config, SiteKind kind) {
    super(config);
    this.kind = kind;
  }

  public SiteKind kind() {
    return this.kind;
  }

  @Override
  public class_7151<?> method_41618() {
    return MarleySites.TYPE;
  }

  @Override
  public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
    // Rejects the start when the roll is at or above this kind's configured chance, so a chance of
    // 0 rejects every start.
    if (context.comp_566().method_43058() >= MarleyConfig.INSTANCE.chance(this.kind.id())) return Optional.empty();

    int cx = context.comp_568().method_33940();
    int cz = context.comp_568().method_33942();
    int half = this.kind.width / 2;
    int minX = cx - half;
    int minZ = cz - half;
    // These extremes let the first sample set both bounds, and every path that reaches the height
    // check below has overwritten them.
    int minGround = Integer.MAX_VALUE;
    int maxGround = Integer.MIN_VALUE;
    class_2794 gen = context.comp_562();

    // Biome coordinates are quarter-block values, hence >> 2. The centre biome is sampled 32
    // blocks above the generator's sea level.
    class_6880<class_1959> centreBiome = gen.method_12098().method_38109(cx >> 2, (gen.method_16398() + 32) >> 2, cz >> 2, context.comp_564().method_42371());
    if (!this.method_41607().method_40241(centreBiome)) return Optional.empty();

    // Non-dock kinds keep this random rotation, while docks replace it with the first candidate
    // that passes.
    class_2470 rotation = class_2470.method_16548(context.comp_566());

    if (this.kind == SiteKind.DOCK) {
      // Try each rotation until the landward half is level dry ground near sea
      // level and the seaward half has enough shallow water.
      boolean found = false;
      // Heights are cached by packed position because a 49-wide dock samples a 13 × 13 grid for
      // each rotation, and the turned grids land on the same points, so each point is queried only
      // once.
      HashMap<Long, int[]> gridCache = new HashMap<>();

      for (class_2470 candidate : class_2470.values()) {
        // local and localMax hold the landward height range for this candidate, and sea counts the
        // seaward samples that have water over the floor.
        int local = 9999;
        int localMax = -9999;
        int sea = 0;
        boolean ok = true;

        for (int x = 0; x < this.kind.width && ok; x += 4) {
          for (int z = 0; z < this.kind.width; z += 4) {
            class_2338 p = rotate(x, z, candidate, half).method_10069(minX, 0, minZ);
            // Index 0 holds the field_13194 height and index 1 the field_13195 height; a surface
            // above the floor is treated as water.
            int[] h = gridCache.computeIfAbsent(p.method_10063(), k -> new int[] {
                gen.method_16397(p.method_10263(), p.method_10260(), class_2902.class_2903.field_13194, context.comp_569(), context.comp_564()),
                gen.method_16397(p.method_10263(), p.method_10260(), class_2902.class_2903.field_13195, context.comp_569(), context.comp_564())
            });
            int surface = h[0];
            int floor = h[1];

            // Every sample, landward or seaward, must have its surface between sea level and sea
            // level + 4.
            if (surface < gen.method_16398() || surface > gen.method_16398() + 4) {
              ok = false;
              break;
            }

            // The far end of the pier must stand over water.
            if (z >= 40 && x >= 12 && x <= 36 && surface == floor) {
              ok = false;
              break;
            }

            if (!this.method_41607().method_40241(gen.method_12098().method_38109(p.method_10263() >> 2, surface >> 2, p.method_10260() >> 2, context.comp_564().method_42371()))) {
              ok = false;
              break;
            }

            // Landward rows below z 24 must be dry and stay within the kind's slope, which is 5
            // for docks.
            if (z < 24) {
              if (surface != floor) {
                ok = false;
                break;
              }
              local = Math.min(local, surface);
              localMax = Math.max(localMax, surface);
              if (localMax - local > this.kind.slope) {
                ok = false;
                break;
              }
            } else if (surface > floor) {
              sea++;
              // A seaward floor more than 12 below sea level rejects the candidate.
              if (floor < gen.method_16398() - 12) {
                ok = false;
                break;
              }
            }
          }
        }

        // Needs at least 20 water samples out of the 91 seaward ones: rows 24 to 48 at step 4 give
        // 7 rows of 13.
        if (ok && sea >= 20 && localMax - local <= this.kind.slope && localMax <= gen.method_16398() + 4 && local >= gen.method_16398()) {
          minGround = local;
          maxGround = localMax;
          rotation = candidate;
          found = true;
          break;
        }
      }

      if (!found) return Optional.empty();
    } else {
      // Other kinds sample every eighth block, e.g. a 65-wide town tests 9 × 9 points. Any water,
      // any biome outside the set or a height range above the slope rejects the site.
      for (int x = minX; x < minX + this.kind.width; x += 8) {
        for (int z = minZ; z < minZ + this.kind.width; z += 8) {
          int terrain = gen.method_16397(x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
          if (terrain != gen.method_16397(x, z, class_2902.class_2903.field_13195, context.comp_569(), context.comp_564())) return Optional.empty();
          minGround = Math.min(minGround, terrain);
          maxGround = Math.max(maxGround, terrain);
          if (maxGround - minGround > this.kind.slope) return Optional.empty();

          class_6880<class_1959> biome = gen.method_12098().method_38109(x >> 2, terrain >> 2, z >> 2, context.comp_564().method_42371());
          if (!this.method_41607().method_40241(biome)) return Optional.empty();
        }
      }
    }

    // The origin y is one below the highest sampled ground, and MarleyPiece fills columns below it
    // down to solid ground.
    int y = maxGround - 1;
    // Requires y at least 16 above the world's lower limit and the top of the site more than 4
    // below the upper limit.
    if (y < context.comp_569().method_31607() + 16 || y + this.kind.height >= context.comp_569().method_31600() - 4) return Optional.empty();

    // Copies rotation into a variable that is never reassigned, so the lambda can capture it.
    class_2470 chosen = rotation;
    class_2338 origin = new class_2338(minX, y, minZ);
    return Optional.of(new class_3195.class_7150(new class_2338(cx, y, cz), pieces -> pieces.method_35462(new MarleyPiece(context.comp_565(), this.kind, origin, chosen))));
  }

  /** Rotates a local template coordinate into the same orientation used by the piece. */
  public static class_2338 rotate(int x, int z, class_2470 rotation, int half) {
    int dx = x - half;
    int dz = z - half;
    // Each case turns the offset from the centre a further quarter turn. With half 24, local 24,0
    // maps to 48,24, then 24,48, then 0,24. The result is relative to the template corner, and
    // callers add the world corner.
    return switch (rotation) {
      case field_11467 -> new class_2338(x, 0, z);
      case field_11463 -> new class_2338(half - dz, 0, half + dx);
      case field_11464 -> new class_2338(half - dx, 0, half - dz);
      case field_11465 -> new class_2338(half + dz, 0, half - dx);
    };
  }
}
