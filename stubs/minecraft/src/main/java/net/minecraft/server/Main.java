// Stand-in for Minecraft's entry point: bootstraps the registries, runs the mods' entrypoints, starts the
// integrated server and hands standard input to the game console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws Exception {
		Path world = Path.of("world");
		long seed = 0;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--world")) world = Path.of(args[i + 1]);
			else if (args[i].equals("--seed")) seed = Long.parseLong(args[i + 1]);
		}
		for (Class<?> c : new Class<?>[] {net.minecraft.class_2246.class, net.minecraft.class_1802.class, net.minecraft.class_1299.class, net.minecraft.class_3852.class,
				net.minecraft.class_9334.class, net.minecraft.class_1847.class, net.minecraft.class_3417.class, net.minecraft.class_3853.class, net.minecraft.VillagerType.class})
			Class.forName(c.getName(), true, c.getClassLoader());
		GameConsole console = new GameConsole(System.out);
		for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
		for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
		MinecraftServer server = new MinecraftServer(world, seed, console);
		server.start();
		console.run(server, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
