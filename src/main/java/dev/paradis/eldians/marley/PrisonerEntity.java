/*
 * An Eldian NPC that stays near a fixed cell block and shuffles around it instead of running the
 * villager brain. The cell is set from its position on the first active server tick. The cell is
 * written to and read from NBT, so a reloaded prisoner keeps it.
 */
package dev.paradis.eldians.marley;

import dev.paradis.eldians.EldianEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public final class PrisonerEntity extends EldianEntity {
    private class_2338 cell;
    private int pause;

    public PrisonerEntity(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
        method_5971();
    }

    @Override
    protected void method_5959() {
        // This override doesn't call super, so these two goals are the only ones it adds.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(8, new class_1376(this));
    }

    // Prisoners skip the villager brain; movement is handled in the tick below
    @Override
    protected void method_5958() {
    }

    /**
     * Returns the current block position until the cell is set.
     */
    public class_2338 cell() {
        return cell == null ? method_24515() : cell;
    }

    @Override
    protected class_2561 method_23315() {
        return class_2561.method_43471("entity.eldian_npcs.eldian_prisoner");
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The movement logic runs only on the server, and never while dead or while method_5987 is
        // true.
        if (method_37908().field_9236 || !method_5805() || method_5987()) return;
        if (cell == null) cell = method_24515();
        if (pause > 0) {
            pause--;
            return;
        }
        // Shuffle around the cell at random intervals
        pause = 80 + field_5974.method_43048(80);
        // The destination is one of the nine blocks within one step of the cell, the cell itself
        // included.
        class_2338 destination = cell.method_10069(field_5974.method_43048(3) - 1, 0, field_5974.method_43048(3) - 1);
        // Moves at speed 0.35, passing the cell and 2 to SafePaths.move.
        if (SafePaths.standing(method_37908(), destination)) SafePaths.move(this, destination, 0.35, cell, 2);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (cell != null) nbt.method_10544("PrisonCell", cell.method_10063());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key leaves cell null, so the next tick sets it from the current position.
        cell = nbt.method_10545("PrisonCell") ? class_2338.method_10092(nbt.method_10537("PrisonCell")) : null;
    }
}
