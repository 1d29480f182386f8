/*
 * Returns the ShowKrampusDevOverlay flag from the given world's map variables, read again on every
 * call.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

public class KrampusDevOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world) {
		return (KrampusVxModVariables.MapVariables.get(world).ShowKrampusDevOverlay);
	}
}
