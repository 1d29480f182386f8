/*
 * Builds a debug label showing the save-wide spawn countdown, which drops by one each tick.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

public class ReturnSpawnTimerProcedure {
	public static String execute(LevelAccessor world) {
		return "Spawn Timer: " + (KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer);
	}
}
