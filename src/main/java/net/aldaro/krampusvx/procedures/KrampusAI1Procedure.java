/*
 * Sends a KrampusEntity partway toward a named target, then runs its idle timer. When
 * DATA_WalkTarget is set, the entity lacks the f_19597_ effect, and no Player is in the box around
 * (x, y, z), it finds the nearest entity whose name matches and sets a path goal halfway to it.
 * Each call then advances DATA_AIIdleTimer. Every time that timer reaches 3600, it resets and
 * either rerolls DATA_AI or starts DATA_BagDespawnTimer.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusAI1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any world query.
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A non-Krampus entity reads the target as "", so an empty target and a foreign entity
			// both skip the walk branch.
			if (!((entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "").equals(""))
					&& !(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19597_))) {
				// The walk runs only when the Player search, sized 120 on each axis around (x, y,
				// z), finds nobody.
				if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 120, 120, 120), e -> true).isEmpty()) {
					{
						Vec3 _center = new Vec3(x, y, z);
						// Candidates come from a box grown by 160 from the single centre point and
						// are sorted ascending by m_20238_ to that centre, so the first name match
						// is the one with the lowest value.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.m_5446_().getString().equals(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "")) {
								if (entity instanceof Mob _entity) {
									// The goal is the midpoint a + (b - a) / 2 on the first and
									// third coordinates: Krampus at 10 and target at 30 gives 20.
									// The second coordinate stays at the entity's own m_20186_.
									_entity.m_21573_().m_26519_((entity.m_20185_() + (entityiterator.m_20185_() - entity.m_20185_()) / 2), entity.m_20186_(),
											(entity.m_20189_() + (entityiterator.m_20189_() - entity.m_20189_()) / 2), 1);
								}
								// Only the first match is used; later entities with the same name
								// are ignored.
								break;
							}
						}
					}
				}
			}
			// The timer grows only while below 60 * 60 = 3600, so it never passes that cap.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) < 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_()
							.m_135381_(KrampusEntity.DATA_AIIdleTimer, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) + 1);
			}
			// This check runs after the increment, so a timer at 3599 becomes 3600 and fires in
			// the same call; one cycle spans 3600 calls.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0) >= 60 * 60) {
				if (entity instanceof KrampusEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, 0);
				// Math.random() > 0.6 holds about 40% of the time, and those calls reroll DATA_AI
				// via m_216271_ between 0 and 6. The rest set DATA_BagDespawnTimer to 1 only if it
				// is still 0, so a running timer is left alone.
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
