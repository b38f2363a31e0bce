// Stand-in for Minecraft's entry point.
package net.minecraft.server;

import java.io.*;
import java.nio.file.Path;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Main {
	public static void main(String[] args) throws Exception {
		Path world = Path.of("world");
		long seed = 0;
		for (int i = 0; i + 1 < args.length; i += 2)
			if (args[i].equals("--world")) world = Path.of(args[i + 1]);
			else if (args[i].equals("--seed")) seed = Long.parseLong(args[i + 1]);
		for (Class<?> c : new Class<?>[] {class_2246.class, class_1802.class, class_1299.class, class_3852.class, class_9334.class, class_1847.class, class_3417.class, class_3853.class, VillagerType.class})
			Class.forName(c.getName(), true, c.getClassLoader());
		GameConsole console = new GameConsole(System.out);
		for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
		// Client entrypoints also run here, which a real dedicated server never does.
		for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
		MinecraftServer server = new MinecraftServer(world, seed, console);
		server.start();
		console.run(server, new BufferedReader(new InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8)));
	}
}
