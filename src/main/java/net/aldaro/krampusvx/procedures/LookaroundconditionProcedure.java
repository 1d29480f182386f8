/*
 * Returns true when neither DATA_GrabbedPlayer nor DATA_IsInBag is positive. A null entity gives
 * false; a non-Krampus entity reads both as 0 and gives true.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.entity.Entity;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class LookaroundconditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0) <= 0
				&& (entity instanceof KrampusEntity _datEntI
						? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag)
						: 0) <= 0;
	}
}
