/*
 * Makes a KrampusEntity wander to a random nearby point, then runs its idle timer. On a call where
 * the m_6106_().m_6793_() counter is one short of a multiple of 701, a 30% roll passes, and the
 * f_19597_ effect is absent, the path goal is set to (x, y, z) with up to 15 added or subtracted
 * on the first and third coordinates. Each call then advances DATA_AIIdleTimer, and every 3600
 * calls it rerolls DATA_AI or starts DATA_BagDespawnTimer.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusAI4Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19597_))
					&& (world.m_6106_().m_6793_() % 701 == 701 - 1 && Math.random() > 0.7)) {
				if (entity instanceof Mob _entity)
					_entity.m_21573_().m_26519_((x + Mth.m_216271_(RandomSource.m_216327_(), -15, 15)), y, (z + Mth.m_216271_(RandomSource.m_216327_(), -15, 15)), 1);
			}
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) < 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_()
							.m_135381_(KrampusEntity.DATA_AIIdleTimer, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) + 1);
			}
			// This check follows the increment, so 3599 turns into 3600 and resets in the same
			// call. About 40% of resets reroll DATA_AI, and the rest start DATA_BagDespawnTimer
			// only when it is 0.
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
