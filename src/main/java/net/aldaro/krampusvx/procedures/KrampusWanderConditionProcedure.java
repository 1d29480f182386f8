/*
 * Allows a Krampus to wander only with an empty walk target and no chase. A null entity yields
 * false; an entity that is not a KrampusEntity yields true.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.entity.Entity;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusWanderConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof KrampusEntity _datEntS
				? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget)
				: "").equals(""))
				&& ((entity instanceof KrampusEntity _datEntB
						? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_Chasing)
						: false) == false);
	}
}
