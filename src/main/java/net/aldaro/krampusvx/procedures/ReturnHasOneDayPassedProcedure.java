/*
 * Builds a debug label showing the HasOneDayPassed world flag that the spawn timer latches after
 * the first day.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

public class ReturnHasOneDayPassedProcedure {
	public static String execute(LevelAccessor world) {
		return "One Day Passed: " + (KrampusVxModVariables.WorldVariables.get(world).HasOneDayPassed);
	}
}
