/*
 * Advances a KrampusEntity's DATA_AIIdleTimer by one per call, capped at 3600 (60 * 60), and moves
 * nothing. When the count reaches 3600 it resets to 0. With about a 40% chance DATA_AI is then
 * rerolled via m_216271_ between 0 and 6; otherwise DATA_BagDespawnTimer is set to 1 if it is
 * still 0.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusAI3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) < 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_()
							.m_135381_(KrampusEntity.DATA_AIIdleTimer, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) + 1);
			}
			// This check reads the timer after the increment, so 3599 becomes 3600 and fires in
			// the same call. A non-Krampus entity reads 0 and is never changed.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) >= 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, 0);
				if (Math.random() > 0.6) {
					if (entity instanceof KrampusEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AI, Mth.m_216271_(RandomSource.m_216327_(), 0, 6));
				} else if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) == 0) {
					if (entity instanceof KrampusEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_BagDespawnTimer, 1);
				}
			}
		}
	}
}
