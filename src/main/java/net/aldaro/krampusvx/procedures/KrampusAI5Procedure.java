/*
 * Moves a KrampusEntity in loose, occasional steps toward its named target, then runs its idle
 * timer. A step needs all of these: the m_6106_().m_6793_() counter modulo 701 equals 700, a 30%
 * roll passes, the f_19597_ effect is absent, and DATA_WalkTarget is set. The step finds the
 * nearest entity with that name and sets a path goal near the halfway point, jittered by up to 15.
 * Each call then advances DATA_AIIdleTimer, and every 3600 calls it rerolls DATA_AI or starts
 * DATA_BagDespawnTimer.
 */
package net.aldaro.krampusvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusAI5Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if (!(entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(MobEffects.f_19597_))) {
				// Qualifying counter values are 700, 1401, 2102 and so on. Math.random() > 0.7
				// passes on about 30% of them.
				if (world.m_6106_().m_6793_() % 701 == 701 - 1 && Math.random() > 0.7) {
					// An empty target, including the "" read for a non-Krampus entity, skips the
					// search.
					if (!((entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "").equals(""))
							&& !(entity instanceof LivingEntity _livEntS2 && _livEntS2.m_21023_(MobEffects.f_19597_))) {
						{
							Vec3 _center = new Vec3(x, y, z);
							// Entities within 160 of the centre point are sorted ascending by
							// m_20238_ to it, so the first name match has the lowest value.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator.m_5446_().getString().equals(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "")) {
									if (entity instanceof Mob _entity) {
										// The midpoint plus an independent m_216271_ offset
										// between -15 and 15 is used on each of the first and
										// third coordinates. Krampus at 10 and target at 30 give
										// 20, so -15 yields 5 and 15 yields 35. The passed y is
										// kept.
										_entity.m_21573_().m_26519_((entity.m_20185_() + (entityiterator.m_20185_() - entity.m_20185_()) / 2) + Mth.m_216271_(RandomSource.m_216327_(), -15, 15), y,
												(entity.m_20189_() + (entityiterator.m_20189_() - entity.m_20189_()) / 2) + Mth.m_216271_(RandomSource.m_216327_(), -15, 15), 1);
									}
									// Only the first match is used.
									break;
								}
							}
						}
					}
				}
			}
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) < 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_()
							.m_135381_(KrampusEntity.DATA_AIIdleTimer, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) + 1);
			}
			// This check runs after the increment, so a timer at 3599 reaches 3600 and resets in
			// the same call.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) >= 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, 0);
				// About 40% of resets reroll DATA_AI between 0 and 6. The rest set
				// DATA_BagDespawnTimer to 1 only when it is still 0.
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
