// Host stand-in (Minecraft/Forge): where a command runs, in which level and with what permission.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Vec3 position;
	private final ServerLevel level;
	private final MinecraftServer server;
	private final boolean silent;
	private final int permission;

	/**
	 * Source, rotation, names and entity are dropped, so this stub has no entity, and feedback
	 * goes to the log rather than back to the source.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server,
			@Nullable Entity entity) {
		this(position, level, server, false, permission);
	}

	private CommandSourceStack(Vec3 position, ServerLevel level, MinecraftServer server, boolean silent, int permission) {
		this.permission = permission;
		this.position = position;
		this.level = level;
		this.server = server;
		this.silent = silent;
	}

	public CommandSourceStack withSuppressedOutput() {
		return new CommandSourceStack(position, level, server, true, permission);
	}

	public boolean hasPermission(int level) {
		return permission >= level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public void sendFailure(String message) {
		if (!silent)
			MinecraftServer.log("[chat] " + message);
	}

	public void sendSuccess(String message) {
		if (!silent)
			MinecraftServer.log("[chat] " + message);
	}
}
