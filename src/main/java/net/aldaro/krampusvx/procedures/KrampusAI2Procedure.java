/*
 * Walks a KrampusEntity straight to the nearest entity named by DATA_WalkTarget, then may apply
 * the f_19597_ effect to it. The walk is skipped while that effect is present. Because the effect
 * is applied after the walk, it blocks the walk on later calls while it lasts. Nearby players, or
 * DATA_CanSeePlayer and DATA_IsBeingSeen together, trigger the effect. Each call finally advances
 * DATA_AIIdleTimer, and every 3600 calls it either rerolls DATA_AI or starts DATA_BagDespawnTimer.
 */
package net.aldaro.krampusvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusAI2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// An empty target, including the "" read for a non-Krampus entity, skips the search.
			if (!((entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "").equals(""))
					&& !(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19597_))) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Entities within 160 of the centre point are sorted ascending by m_20238_ to
					// it, so the loop meets the lowest-valued name match first.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_5446_().getString().equals(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "")) {
							if (entity instanceof Mob _entity) {
								// The goal is the match's own three coordinates, not a midpoint,
								// with 1 as the last argument.
								_entity.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1);
							}
							// Only the first match drives the path.
							break;
						}
					}
				}
			}
			// && binds tighter than ||, so either condition triggers the effect: any Player in the
			// box sized 37 around (x, y, z), or both flags true. One flag alone does nothing.
			if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 37, 37, 37), e -> true).isEmpty()
					|| (entity instanceof KrampusEntity _datEntB && _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer)) == true
							&& (entity instanceof KrampusEntity _datEntB3 && _datEntB3.m_20088_().m_135370_(KrampusEntity.DATA_IsBeingSeen)) == true) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 200, false, false));
			}
			// The timer increments only below 60 * 60 = 3600.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) < 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_()
							.m_135381_(KrampusEntity.DATA_AIIdleTimer, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) + 1);
			}
			// This check follows the increment, so 3599 goes to 3600 and resets in the same call.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) >= 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, 0);
				// About 40% of resets reroll DATA_AI between 0 and 6. The others set
				// DATA_BagDespawnTimer to 1 only when it is 0.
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
