/*
 * Mod entry point. It checks dannys-aot compatibility, loads or creates the JSON config, registers
 * the Eldian and Marley features, and hooks entity loading. When an Eldian loads, it either gets
 * back the data it carried into a Titan, through EldianTransfer, or goes through updateVillager,
 * which gives idle unemployed adults a profession. Static helpers tell whether a villager is
 * Eldian and whether a world is the server-side Paradis dimension with conversion enabled.
 */
package dev.paradis.eldians;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.paradis.eldians.marley.Ferry;
import dev.paradis.eldians.marley.MarleyConfig;
import dev.paradis.eldians.marley.MarleyEntities;
import dev.paradis.eldians.marley.MarleyEquipment;
import dev.paradis.eldians.marley.NativeDockGarrison;
import dev.paradis.eldians.marley.ParadisPopulation;
import dev.paradis.eldians.marley.Races;
import dev.paradis.eldians.marley.world.MarleyLocate;
import dev.paradis.eldians.marley.world.MarleySites;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3852;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EldianNpcs implements ModInitializer {
    public static final String ID = "eldian_npcs";
    public static final Logger LOGGER = LoggerFactory.getLogger(ID);
    public static final class_2960 PARADIS = class_2960.method_60655("dannys-aot", "paradis");
    /**
     * Replaced as a whole by the parsed file at startup; the defaults stand when no file exists or
     * the file parses to null.
     */
    public static Config CONFIG = new Config();

    public static final class Config {
        public boolean convertParadisVillagers = true;
        public boolean assignJobsToUnemployedAdults = true;
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(ID, path);
    }

    @Override
    public void onInitialize() {
        // Runs first, so an incompatible dependency stops startup before anything is registered.
        DannyCompat.verify();

        Path path = FabricLoader.getInstance().getConfigDir().resolve("eldian-npcs.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) {
                try (BufferedReader reader = Files.newBufferedReader(path)) {
                    Config parsed = gson.fromJson(reader, Config.class);
                    // An empty file parses to null and keeps the defaults. Fields missing from the
                    // JSON keep their initializer values, because Gson builds Config through its
                    // no-argument constructor.
                    if (parsed != null)
                        CONFIG = parsed;
                }
            } else {
                Files.createDirectories(path.getParent());
                // A first run writes the defaults to disk and uses them in memory without reading
                // the file back.
                Files.writeString(path, gson.toJson(CONFIG) + "\n");
            }
        } catch (Exception e) {
            // Any read, parse or write error stops startup instead of letting the mod run with
            // partial settings.
            throw new IllegalStateException("Cannot read config/eldian-npcs.json", e);
        }

        Professions.register();
        EldianEntities.register();
        EldianCommands.register();
        MarleyConfig.load();
        Races.register();
        MarleyEntities.register();
        MarleyEquipment.register();
        MarleySites.register();
        MarleyLocate.register();
        Ferry.register();
        ParadisPopulation.register();
        NativeDockGarrison.register();

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof EldianEntity villager) {
                // restoreReturningVillager succeeds only while a returning scope is open on this
                // thread. A villager it restores skips updateVillager, so its restored profession
                // stays as it is.
                if (!EldianTransfer.restoreReturningVillager(villager))
                    updateVillager(villager);
            }
        });

        LOGGER.info("Eldian NPCs {} initialized: Eldians, Marleyans, seven settlements and native Paradis passage",
                FabricLoader.getInstance().getModContainer(ID).orElseThrow()
                        .getMetadata().getVersion());
    }

    public static boolean isEldian(class_1646 villager) {
        return villager instanceof EldianEntity;
    }

    public static boolean replaceVillagers(class_1937 world) {
        // All three must hold: the world is server side, conversion is enabled, and the dimension
        // id equals dannys-aot:paradis.
        return !world.field_9236 && CONFIG.convertParadisVillagers && world.method_27983().method_29177().equals(PARADIS);
    }

    public static void updateVillager(class_1646 villager) {
        if (villager.method_37908().field_9236 || !(villager instanceof EldianEntity))
            return;

        // A job is given only when every check passes, so a villager with any experience or offers
        // keeps its state. The role comes from the UUID hash, so a given villager always gets the
        // same role.
        if (CONFIG.assignJobsToUnemployedAdults
                && !villager.method_6109()
                && villager.method_7231().method_16924() == class_3852.field_17051
                && villager.method_19269() == 0
                && villager.method_8264().isEmpty()) {
            villager.method_7195(villager.method_7231().method_16921(Role.initial(villager.method_5667().hashCode()).profession()));
            villager.method_19625(1);
            villager.method_19179((class_3218) villager.method_37908());
        }
    }
}
