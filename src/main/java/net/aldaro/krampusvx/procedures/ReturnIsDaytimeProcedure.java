/*
 * Builds a debug label showing the IsDayTime world flag that the spawn timer keeps in step with
 * the overworld.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

public class ReturnIsDaytimeProcedure {
	public static String execute(LevelAccessor world) {
		return "Is Day: " + (KrampusVxModVariables.WorldVariables.get(world).IsDayTime);
	}
}
