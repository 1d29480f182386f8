/*
 * Builds a debug label with the KMSpawnChance last rolled while the timer was between 16 and 20.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

public class ReturnSpawnChanceProcedure {
	public static String execute(LevelAccessor world) {
		return "Spawn Chance: " + (KrampusVxModVariables.WorldVariables.get(world).KMSpawnChance);
	}
}
