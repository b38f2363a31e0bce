// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.*;

import net.minecraft.server.MinecraftServer;

public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final MinecraftServer server;

	public class_2170(MinecraftServer server) {
		this.server = server;
		VanillaCommands.register(dispatcher);
		class_3079.register(dispatcher);
		// The environment is fixed; Minecraft passes the server's own.
		net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new RegistryAccess(), RegistrationEnvironment.INTEGRATED);
	}

	public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }

	public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

	/** Runs a command, reporting errors as the game does. */
	public int execute(String command, class_2168 source) {
		try {
			return dispatcher.execute(command, source);
		} catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
			source.error(e.getRawMessage().getString());
			// Sends Brigadier's context as its own line; Minecraft shows the ten characters before
			// the cursor with a here marker.
			if (e.getContext() != null) source.error(e.getContext());
		} catch (RuntimeException e) {
			org.slf4j.LoggerFactory.getLogger("minecraft").error("Command exception: /{}", command, e);
			source.error("An unexpected error occurred trying to execute that command");
		}
		return 0;
	}

	/** Stand-in for Minecraft's CommandRegistryAccess. */
	public record RegistryAccess() {}

	/** Stand-in for Minecraft's CommandManager.RegistrationEnvironment. */
	public enum RegistrationEnvironment { ALL, DEDICATED, INTEGRATED }
}
