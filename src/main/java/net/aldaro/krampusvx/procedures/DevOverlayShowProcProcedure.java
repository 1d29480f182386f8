/*
 * Handles a command by storing the boolean argument "devov" in the map-wide ShowKrampusDevOverlay
 * field and then calling syncData, doing nothing when world.m_5776_() is true.
 */
package net.aldaro.krampusvx.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

public class DevOverlayShowProcProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		if (world.m_5776_())
			return;
		KrampusVxModVariables.MapVariables.get(world).ShowKrampusDevOverlay = BoolArgumentType.getBool(arguments, "devov");
		// The sync runs after the assignment so that the data it sends already holds the new flag
		// value.
		KrampusVxModVariables.MapVariables.get(world).syncData(world);
	}
}
