/*
 * Registers the /eldians command tree, which spawns Eldians and inspects or rewrites the identity,
 * skin and role of the selected entities. Each handler returns the number of entities it touched,
 * and that number is the command's result. Role names are parsed from their string ids through
 * role(), which turns an unknown id into a command syntax error. The suggestion lists are built
 * from the same ids, so they always match what role() accepts. Spawning goes through spawn(),
 * which creates, places and configures a fresh Eldian before adding it to the world.
 */
package dev.paradis.eldians;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import daot.TitanPowerData;
import daot.TitanPowerType;

import java.util.Arrays;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3852;

public final class EldianCommands {
    /**
     * Builds the error for an unknown role id, with the rejected value in its message.
     */
    private static final DynamicCommandExceptionType INVALID_ROLE = new DynamicCommandExceptionType(
            value -> class_2561.method_43470("Unknown Eldian role: " + value));

    private EldianCommands() {
    }

    /**
     * Linear search that compares each role's exact id, so any id that differs, even only in case,
     * ends in INVALID_ROLE and never in a null role.
     */
    private static Role role(String value) throws CommandSyntaxException {
        for (Role role : Role.values())
            if (role.id.equals(value))
                return role;
        throw INVALID_ROLE.create(value);
    }

    public static void register() {
        // The tree is registered from the Fabric callback, so it is added each time the callback
        // fires rather than once during onInitialize.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(
                class_2170.method_9247("eldians")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("spawn")
                                .then(class_2170.method_9244("role", StringArgumentType.word())
                                        .suggests((context, builder) -> class_2172.method_9264(
                                                Arrays.stream(Role.values()).map(r -> r.id), builder))
                                        .executes(context -> spawn(context.getSource(),
                                                role(StringArgumentType.getString(context, "role"))))))
                        .then(class_2170.method_9247("inspect")
                                .then(class_2170.method_9244("targets", class_2186.method_9306())
                                        .executes(context -> {
                                            // Counts only villager-class entities; other selected
                                            // entities are skipped and left out of the result.
                                            int count = 0;
                                            for (class_1297 entity : class_2186.method_9317(context, "targets"))
                                                if (entity instanceof class_1646 villager) {
                                                    // A villager without EldianAccess reports identity
                                                    // -1 so that its line still prints.
                                                    int identity = villager instanceof EldianAccess eldian
                                                            ? eldian.eldians$getIdentity()
                                                            : -1;
                                                    // Power is looked up by UUID in the world's
                                                    // TitanPowerData, so it is reported for every
                                                    // villager, Eldian or not.
                                                    TitanPowerType power = TitanPowerData
                                                            .get(context.getSource().method_9225())
                                                            .getPower(villager.method_5667());
                                                    // Skin prints -1 for villagers that are not
                                                    // EldianEntity. For Eldians it prints the resolved
                                                    // skin, which falls back to the identity-derived
                                                    // slot.
                                                    context.getSource().method_9226(() -> class_2561
                                                            .method_43470(villager.method_5667()
                                                                    + " identity=" + identity
                                                                    + " skin=" + (villager instanceof EldianEntity e
                                                                            ? e.civilianSkin()
                                                                            : -1)
                                                                    + " role=" + Role.of(villager.method_7231()
                                                                            .method_16924()).id
                                                                    + " power=" + power),
                                                            false);
                                                    count++;
                                                }
                                            return count;
                                        })))
                        .then(class_2170.method_9247("appearance")
                                .then(class_2170.method_9244("targets", class_2186.method_9306())
                                        .then(class_2170.method_9244("appearance", IntegerArgumentType.integer(
                                                0, Identity.APPEARANCES - 1))
                                                .then(class_2170.method_9244("faction", IntegerArgumentType.integer(
                                                        0, Identity.FACTIONS - 1))
                                                        .executes(context -> {
                                                            // Only EldianEntity targets are changed; any other
                                                            // target is ignored and left out of the count.
                                                            int count = 0;
                                                            for (class_1297 entity : class_2186.method_9317(context,
                                                                    "targets"))
                                                                if (entity instanceof EldianEntity villager) {
                                                                    villager
                                                                            .eldians$setIdentity(Identity.encode(
                                                                                    IntegerArgumentType.getInteger(
                                                                                            context,
                                                                                            "appearance"),
                                                                                    IntegerArgumentType
                                                                                            .getInteger(context,
                                                                                                    "faction")));
                                                                    // The explicit skin is overwritten with the slot
                                                                    // derived from the new identity, so an earlier
                                                                    // /eldians skin choice is lost and the skin follows
                                                                    // the new appearance.
                                                                    villager.setCivilianSkin(
                                                                            CivilianSkins.legacy(
                                                                                    villager.eldians$getIdentity()));
                                                                    count++;
                                                                }
                                                            // Copied into an effectively final local because the
                                                            // feedback lambda cannot capture the count, which
                                                            // changes.
                                                            int changed = count;
                                                            context.getSource().method_9226(
                                                                    () -> class_2561.method_43470(
                                                                            "Eldian appearance updated: "
                                                                                    + changed),
                                                                    true);
                                                            return count;
                                                        })))))
                        .then(class_2170.method_9247("skin")
                                .then(class_2170.method_9244("targets", class_2186.method_9306())
                                        .then(class_2170.method_9244("skin", IntegerArgumentType.integer(
                                                0, CivilianSkins.COUNT - 1))
                                                .executes(context -> {
                                                    // The parser already limits the argument to 0 to
                                                    // COUNT-1, so setCivilianSkin's fallback for invalid
                                                    // slots is not reached here. Unlike appearance and
                                                    // role, this handler sends no feedback message.
                                                    int count = 0;
                                                    for (class_1297 entity : class_2186.method_9317(context,
                                                            "targets"))
                                                        if (entity instanceof EldianEntity eldian) {
                                                            eldian.setCivilianSkin(
                                                                    IntegerArgumentType.getInteger(context, "skin"));
                                                            count++;
                                                        }
                                                    return count;
                                                }))))
                        .then(class_2170.method_9247("role")
                                .then(class_2170.method_9244("targets", class_2186.method_9306())
                                        .then(class_2170.method_9244("role", StringArgumentType.word())
                                                .suggests((context, builder) -> class_2172.method_9264(
                                                        Arrays.stream(Role.values()).map(r -> r.id), builder))
                                                .executes(context -> {
                                                    // Parsed once before the loop, so an unknown id
                                                    // fails the whole command before any entity is
                                                    // touched.
                                                    Role role = role(
                                                            StringArgumentType.getString(context, "role"));
                                                    int count = 0;
                                                    // Only villagers for which isEldian holds, which
                                                    // means EldianEntity instances, are changed.
                                                    for (class_1297 entity : class_2186.method_9317(context,
                                                            "targets"))
                                                        if (entity instanceof class_1646 villager
                                                                && EldianNpcs.isEldian(villager)) {
                                                            // Passing through no profession drops the current
                                                            // trades even when the profession stays the same.
                                                            villager.method_7195(villager.method_7231()
                                                                    .method_16921(class_3852.field_17051));
                                                            // Sets the role's profession again from the cleared
                                                            // state. This runs even when the role matches the
                                                            // current profession, so trade progress is always
                                                            // reset.
                                                            villager.method_7195(villager.method_7231()
                                                                    .method_16921(role.profession()).method_16920(1));
                                                            // Experience is set to 1 before method_19179 runs
                                                            // with the server world. spawn() and updateVillager
                                                            // follow the same order after choosing a profession.
                                                            villager.method_19625(1);
                                                            villager.method_19179(
                                                                    context.getSource().method_9225());
                                                            count++;
                                                        }
                                                    // The same effectively final copy as in the
                                                    // appearance handler, for the feedback lambda.
                                                    int changed = count;
                                                    context.getSource().method_9226(
                                                            () -> class_2561
                                                                    .method_43470(
                                                                            "Eldian role updated; trade progress reset: "
                                                                                    + changed),
                                                            true);
                                                    return count;
                                                }))))));
    }

    /**
     * Returns 1 on success. It returns 0 when the entity type yields no entity or the world
     * refuses to add it, and in that case no feedback is sent.
     */
    private static int spawn(class_2168 source, Role role) {
        class_3218 world = source.method_9225();
        EldianEntity villager = EldianEntities.ELDIAN.method_5883(world);
        if (villager == null)
            return 0;
        class_243 pos = source.method_9222();
        // Placed at the source's exact position, with yaw and pitch both 0.
        villager.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0F, 0.0F);
        // Initialization runs before identity and profession are set, so the next lines overwrite
        // whatever it assigns to them.
        villager.method_5943(world, world.method_8404(villager.method_24515()), class_3730.field_16462, null);
        villager.eldians$setIdentity(Identity.forUuid(villager.method_5667()));
        // Unlike the role command, the profession is set directly, without the detour through no
        // profession.
        villager.method_7195(villager.method_7231().method_16921(role.profession()));
        villager.method_19625(1);
        villager.method_19179(world);
        // Identity, profession and experience are all set before the entity joins the world, so it
        // is added already configured.
        if (!world.method_8649(villager))
            return 0;
        source.method_9226(() -> class_2561.method_43470("Eldian " + role.id + ": " + villager.method_5667()), true);
        return 1;
    }
}
