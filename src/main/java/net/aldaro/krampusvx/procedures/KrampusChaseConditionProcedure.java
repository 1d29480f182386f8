/*
 * Returns true only for a KrampusEntity whose DATA_Chasing is set, and false for null or any other
 * entity.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.entity.Entity;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusChaseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof KrampusEntity _datEntB && _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_Chasing));
	}
}
