// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.*;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
	private static final SimpleCommandExceptionType REQUIRES_PLAYER = new SimpleCommandExceptionType(new com.mojang.brigadier.LiteralMessage("A player is required to run this command here"));
	private final MinecraftServer server;
	private final class_3218 world;
	private final class_243 pos;
	private final class_1297 entity;
	private final int level;

	public class_2168(MinecraftServer server, class_3218 world, class_243 pos, class_1297 entity, int level) {
		this.server = server; this.world = world; this.pos = pos; this.entity = entity; this.level = level;
	}

	public MinecraftServer getServer() { return server; }
	public class_3218 method_9225() { return world; }
	public class_243 method_9222() { return pos; }
	public class_1297 method_9228() { return entity; }
	@Override public boolean method_9259(int required) { return level >= required; }
	public class_3222 method_9207() throws CommandSyntaxException { if (entity instanceof class_3222 player) return player; throw REQUIRES_PLAYER.create(); }

	/**
	 * Without an entity the source moves to the new world's spawn; Minecraft instead keeps the
	 * position, scaled between the worlds.
	 */
	public class_2168 withWorld(class_3218 w) { return new class_2168(server, w, entity == null && w != world ? class_243.ofBottomCenter(w.method_43126()) : pos, entity, level); }
	public class_2168 withEntity(class_1297 e, int level) { return new class_2168(server, (class_3218) e.method_37908(), e.method_19538(), e, level); }

	/**
	 * broadcastToOps is ignored; Minecraft also relays such feedback to other operators.
	 */
	public void method_9226(java.util.function.Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get().getString(), false); }
	public void method_9213(class_2561 message) { send(message.getString(), true); }
	public void say(String text) { send(text, false); }
	public void error(String text) { send(text, true); }

	private void send(String text, boolean error) {
		if (entity instanceof class_3222 player) server.console().toPlayer(player.getNameString(), (error ? "[error] " : "") + text);
		else if (error) server.console().error(text);
		else server.console().feedback(text);
	}
}
