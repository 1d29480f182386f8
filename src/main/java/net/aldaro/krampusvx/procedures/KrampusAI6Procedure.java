/*
 * Drives one update of a KrampusEntity's roaming and grab behaviour from values kept in its
 * m_20088_ data, and acts only when world.m_5776_() is false. While DATA_GrabbedPlayer is zero or
 * less, it steers toward the closest entity whose m_5446_() string equals DATA_WalkTarget. When a
 * Player and that named entity are both close, it records the grab: DATA_GrabTarget,
 * DATA_GrabbedPlayer set to 401, and a random run-away point. Later updates take the other branch:
 * they steer to that point and, on arrival, lower the counter to 399, which can start
 * DATA_BagDespawnTimer. For an entity that is not a KrampusEntity, each read falls back to 0, an
 * empty string or false and each write is skipped, so the call changes nothing.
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

public class KrampusAI6Procedure {
	/**
	 * x, y and z center both entity searches and seed the run-away point. On arrival they are
	 * floored and compared with that point, and y is also the height used when steering there.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Zero or below means nothing is held; a positive value switches to the else branch,
			// which only runs away.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0) <= 0) {
				// An empty WalkTarget skips the search. So does carrying the MobEffects.f_19597_
				// effect, which the slowness block below reapplies while the entity is seen.
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "").equals("")
						&& (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19597_)))) {
					final Vec3 _center = new Vec3(x, y, z);
					// The box grows by 160 in every direction. Because the list is sorted by
					// m_20238_ to the center and the loop breaks on the first match, only the
					// first matching entity in that order is steered to.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(320 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_5446_().getString()
								.equals(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "")) {
							// Speed argument 1 here, against 2.5 in the run-away branch.
							if (entity instanceof Mob _entitynma)
								_entitynma.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1);
							break;
						}
					}
				}
				// The grab needs some Player in the box AABB.m_165882_ builds with 4, 4, 4, and
				// then the entity named by DATA_WalkTarget within a box grown by only 2; nothing
				// requires these to be the same entity.
				if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true).isEmpty()) {
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_5446_().getString()
								.equals(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : "")) {
							if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0)) <= 0) {
								if (entity instanceof KrampusEntity _datEntSetS)
									_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_GrabTarget,
											(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkTarget) : ""));
								if (entity instanceof KrampusEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_GrabbedPlayer, 401);
								// The run-away point is a random offset between -100 and 100 added
								// to the coordinate, floored, plus 0.5, then truncated by the int
								// cast. For x = 10.7 and offset 30: floor(40.7) + 0.5 = 40.5,
								// stored as 40. For offset -30: floor(-19.3) + 0.5 = -19.5, stored
								// as -19.
								if (entity instanceof KrampusEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_RunAwayX,
											(int) (Math.floor(x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100)) + 0.5));
								if (entity instanceof KrampusEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_RunAwayZ,
											(int) (Math.floor(z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100)) + 0.5));
							}
							break;
						}
					}
				}
				// The effect is reapplied only while DATA_CanSeePlayer and DATA_IsBeingSeen are
				// both true, with arguments 3 and 200 and both flags false.
				if (((entity instanceof KrampusEntity _datEntB && _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer)) == true)) {
					if (((entity instanceof KrampusEntity _datEntB && _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_IsBeingSeen)) == true)) {
						if (entity instanceof LivingEntity _entity) {
							if (!_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 200, false, false));
						}
					}
				}
				// The following test sees the value written here in the same call, so 3599 becomes
				// 3600 and is reset to 0 at once; the reroll comes once every 3600 updates in this
				// branch.
				if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0)) < 3600) {
					if (entity instanceof KrampusEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0)) + 1);
				}
				if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AIIdleTimer) : 0)) >= 3600) {
					if (entity instanceof KrampusEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_AIIdleTimer, 0);
					// Math.random() above 0.6, roughly a 40% chance, picks a new DATA_AI from
					// Mth.m_216271_ over 0 to 6. Otherwise DATA_BagDespawnTimer is set to 1 only
					// if it is still 0, so a running timer is not restarted.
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
			} else {
				// Runs on every update while DATA_GrabbedPlayer is positive, aiming at the stored
				// integer coordinates at the current y.
				if (entity instanceof Mob _entitynma)
					_entitynma.m_21573_().m_26519_((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_RunAwayX) : 0), y,
							(entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_RunAwayZ) : 0), 2.5);
				// Arrival means both floored coordinates equal the stored ints. The 400 threshold
				// stops this from changing a counter already below it.
				if (Math.floor(x) == (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_RunAwayX) : 0)
						&& Math.floor(z) == (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_RunAwayZ) : 0)) {
					if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0)) >= 400) {
						if (entity instanceof KrampusEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_GrabbedPlayer, 399);
					}
				}
				// Exactly 399 marks arrival. The despawn timer starts only if it is 0 and
				// DATA_Chasing is false; while chasing, the test repeats on each later update.
				if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0)) == 399) {
					if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0)) == 0) {
						if (((entity instanceof KrampusEntity _datEntB && _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_Chasing)) == false)) {
							if (entity instanceof KrampusEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_BagDespawnTimer, 1);
						}
					}
				}
			}
		}
	}
}
