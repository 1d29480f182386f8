/*
 * Runs one behaviour step for a KrampusEntity in three stages, doing nothing for a null entity or
 * when world.m_5776_() is true. When DATA_WalkTarget is non-empty and the entity lacks
 * MobEffects.f_19597_, it finds the nearest entity whose m_5446_ text equals that value and passes
 * its coordinates to m_21573_().m_26519_. It then applies that same effect when the player list
 * for the 120 box is non-empty, or when DATA_CanSeePlayer and DATA_IsBeingSeen are both true. The
 * first stage tests this same effect on later calls. Last, it counts DATA_AIIdleTimer up to 3600
 * and then either rolls a new DATA_AI value or starts DATA_BagDespawnTimer at 1.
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

public class KrampusAI0Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "").equals("")
				&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19597_) : false))) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Entities are sorted by ascending m_20238_ to the center, so the loop stops at
				// the closest name match; if nothing matches, no target is set.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator.m_5446_().getString().equals(
							(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : ""))) {
						if (entity instanceof Mob _entity)
							_entity.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1D);
						break;
					}
				}
			}
		}
		if (!world
				.m_6443_(Player.class,
						AABB.m_165882_(new Vec3(x, y, z), 120, 120, 120), e -> true)
				.isEmpty()
				|| (((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer) : false) == true
						&& (entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_IsBeingSeen) : false) == true))) {
			// The effect lasts 3 ticks at amplifier 200 with ambient and visible both false, so it
			// only stays on while this condition keeps being met on later calls.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 200, false, false));
		}
		// Example: at 3599 the counter becomes 3600, and the next check resets it to 0 in the same
		// call, so the roll runs once every 3600 calls.
		if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) < 3600) {
			if (entity instanceof KrampusEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) + 1));
		}
		if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) >= 3600) {
			if (entity instanceof KrampusEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, 0);
			// This passes about 40% of the time; in the other case the bag timer is set to 1 only
			// when it is 0, so a timer that is already running is not restarted.
			if (Math.random() > 0.6) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AI, Mth.m_216271_(RandomSource.m_216327_(), 0, 6));
			} else {
				if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) == 0) {
					if (entity instanceof KrampusEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_BagDespawnTimer, 1);
				}
			}
		}
	}
}
