/*
 * Recomputes the animation choices of a KrampusEntity on each call from its own stored DATA_
 * values and from the blocks and players around x, y, z. It first passes true or false to m_20260_
 * based on the blocks near that position. It then picks the attack animation, then one idle,
 * walking and running set from the bag, chase, m_6144_ or standing state, and finally the event
 * animation and its play flag. Apart from the creep set, a value is written only when it differs
 * from the stored one. For any entity that is not a KrampusEntity, only m_20260_ can change: reads
 * fall back to 0, "" or false, and every write is skipped.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KMSneakProcedure {
	/**
	 * The block tests and player boxes use x, y, z exactly as passed, not a position read from the
	 * entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Gap test: the blocks at y and y+1 must both fail m_60815_, and the block at y+2 or y+3
		// must pass m_60815_ or carry the minecraft:leaves tag. Example: air at y and y+1 with
		// leaves at y+3 gives true; a column that is clear up to y+3 gives false.
		if (world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_() == false && world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_() == false
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_() == true
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
						|| world.m_8055_(BlockPos.m_274561_(x, y + 3, z)).m_60815_() == true
						|| world.m_8055_(BlockPos.m_274561_(x, y + 3, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))) {
			// m_20260_ is called only when m_6144_ disagrees with the wanted value, and the
			// m_6144_ branch further down reads it after this update.
			if (entity.m_6144_() == false) {
				entity.m_20260_(true);
			}
		} else {
			if (entity.m_6144_() == true) {
				entity.m_20260_(false);
			}
		}
		// DATA_RandomAttackAnim 0 selects attack1 and 1 selects attack2; any other value leaves
		// DATA_AttackAnimation unchanged.
		if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_RandomAttackAnim) : 0) == 0) {
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_AttackAnimation) : "").equals("krampus.animation.attack1")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_AttackAnimation, "krampus.animation.attack1");
			}
		} else if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_RandomAttackAnim) : 0) == 1) {
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_AttackAnimation) : "").equals("krampus.animation.attack2")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_AttackAnimation, "krampus.animation.attack2");
			}
		}
		// Movement set by priority, where only the first match applies: in bag (DATA_IsInBag above
		// 0) uses idlebag for idle, walking and running; otherwise chasing uses the creep set;
		// otherwise the fours set when m_6144_ is true; otherwise the standing set.
		if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) : 0) > 0) {
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_IdleAnimation) : "").equals("krampus.animation.idlebag")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.idlebag");
			}
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.idlebag")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.idlebag");
			}
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_RunningAnimation) : "").equals("krampus.animation.idlebag")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_RunningAnimation, "krampus.animation.idlebag");
			}
		} else if ((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == true) {
			// Both arms store creepidle, so while chasing the idle value is written on every call
			// whether or not it already matches; the walking and running writes below behave the
			// same way.
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_IdleAnimation) : "").equals("krampus.animation.creepidle")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.creepidle");
			} else if (entity instanceof KrampusEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.creepidle");
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.creepwalk")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.creepwalk");
			} else if (entity instanceof KrampusEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.creepwalk");
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_RunningAnimation) : "").equals("krampus.animation.creeprun")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_RunningAnimation, "krampus.animation.creeprun");
			} else if (entity instanceof KrampusEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_RunningAnimation, "krampus.animation.creeprun");
		} else if (entity.m_6144_() == true) {
			// Walking becomes foursrun only when DATA_GrabbedPlayer is at least 400 and the player
			// list for the AABB.m_165882_ box with arguments 12, 12, 12 around x, y, z is not
			// empty; otherwise it is fourswalk. Example: a value of 400 with a player inside gives
			// foursrun, while 399 gives fourswalk no matter who is near.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0) >= 400) {
				if (!world
						.m_6443_(Player.class,
								AABB.m_165882_(new Vec3(x, y, z), 12,
										12, 12),
								e -> true)
						.isEmpty()) {
					if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.foursrun")) {
						if (entity instanceof KrampusEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.foursrun");
					}
				} else {
					if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.fourswalk")) {
						if (entity instanceof KrampusEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.fourswalk");
					}
				}
			} else {
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.fourswalk")) {
					if (entity instanceof KrampusEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.fourswalk");
				}
			}
			// In this state idle is always foursidle and running is always foursrun, independent
			// of DATA_GrabbedPlayer.
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_IdleAnimation) : "").equals("krampus.animation.foursidle")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.foursidle");
			}
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_RunningAnimation) : "").equals("krampus.animation.foursrun")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_RunningAnimation, "krampus.animation.foursrun");
			}
		} else {
			// Standing idle, where the first match wins: playerdetect needs DATA_GrabbedPlayer at
			// most 0, DATA_CreepTime above 0, an empty player list for the box with arguments 36
			// and DATA_CanSeePlayer true. sensing needs DATA_GrabbedPlayer at most 0, neither
			// seeing nor chasing, and world.m_6106_().m_6793_() modulo 4800 above 3600. Any other
			// case gives idle.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0) <= 0
					&& (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_CreepTime) : 0) > 0
					&& world
							.m_6443_(Player.class,
									AABB.m_165882_(new Vec3(x, y, z), 36,
											36, 36),
									e -> true)
							.isEmpty()
					&& (entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer) : false) == true) {
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_IdleAnimation) : "").equals("krampus.animation.playerdetect")) {
					if (entity instanceof KrampusEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.playerdetect");
				}
			} else if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0) <= 0
					&& (world.m_6106_().m_6793_() % 4800) > 3600 && (entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer) : false) == false
					&& (entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == false) {
				// Example for the sensing test: 9000 % 4800 = 4200, which is above 3600, so
				// sensing applies; 6000 gives 1200 and falls through to idle. Only remainders from
				// 3601 to 4799 pass.
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_IdleAnimation) : "").equals("krampus.animation.sensing")) {
					if (entity instanceof KrampusEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.sensing");
				}
			} else {
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_IdleAnimation) : "").equals("krampus.animation.idle")) {
					if (entity instanceof KrampusEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_IdleAnimation, "krampus.animation.idle");
				}
			}
			// Same walking rule as the fours set, using run and walk: run needs DATA_GrabbedPlayer
			// of 400 or more and a non-empty player list for the box with arguments 12.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) : 0) >= 400) {
				if (!world
						.m_6443_(Player.class,
								AABB.m_165882_(new Vec3(x, y, z), 12,
										12, 12),
								e -> true)
						.isEmpty()) {
					if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.run")) {
						if (entity instanceof KrampusEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.run");
					}
				} else {
					if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.walk")) {
						if (entity instanceof KrampusEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.walk");
					}
				}
			} else {
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_WalkingAnimation) : "").equals("krampus.animation.walk")) {
					if (entity instanceof KrampusEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_WalkingAnimation, "krampus.animation.walk");
				}
			}
			// Running is run in every standing case.
			if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_RunningAnimation) : "").equals("krampus.animation.run")) {
				if (entity instanceof KrampusEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_RunningAnimation, "krampus.animation.run");
			}
		}
		// Event animation, where the first match wins: finisher while DATA_FinisherTimer is above
		// 0; despawn while DATA_BagDespawnTimer is above 0 and DATA_IsInBag is at most 0;
		// bagdespawn while the bag timer is above 0 and DATA_IsInBag is above 0; frombag while
		// DATA_IsInBag is 1 to 96; otherwise DATA_PlayEventAnimation is cleared. Each matching
		// case also sets DATA_PlayEventAnimation to true.
		if (entity instanceof KrampusEntity) {
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_FinisherTimer) : 0) > 0) {
				if ((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_PlayEventAnimation) : false) == false) {
					if (entity instanceof KrampusEntity _datEntSetBool)
						_datEntSetBool.m_20088_().m_135381_(KrampusEntity.DATA_PlayEventAnimation, true);
				}
				if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_EventAnimation) : "").equals("krampus.animation.finisher")) {
					if (entity instanceof KrampusEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_EventAnimation, "krampus.animation.finisher");
				}
			} else {
				// KrampusAI0Procedure moves DATA_BagDespawnTimer from 0 to 1, which is one way to
				// enter this branch or the bagdespawn branch below.
				if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) > 0
						&& (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) : 0) <= 0) {
					if ((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_PlayEventAnimation) : false) == false) {
						if (entity instanceof KrampusEntity _datEntSetBool)
							_datEntSetBool.m_20088_().m_135381_(KrampusEntity.DATA_PlayEventAnimation, true);
					}
					if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_EventAnimation) : "").equals("krampus.animation.despawn")) {
						if (entity instanceof KrampusEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_EventAnimation, "krampus.animation.despawn");
					}
				} else {
					if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) > 0
							&& (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) : 0) > 0) {
						if ((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_PlayEventAnimation) : false) == false) {
							if (entity instanceof KrampusEntity _datEntSetBool)
								_datEntSetBool.m_20088_().m_135381_(KrampusEntity.DATA_PlayEventAnimation, true);
						}
						if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_EventAnimation) : "").equals("krampus.animation.bagdespawn")) {
							if (entity instanceof KrampusEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_EventAnimation, "krampus.animation.bagdespawn");
						}
					} else {
						// Example: DATA_IsInBag 50 with the bag timer at 0 gives frombag, while 97
						// or more with the timer at 0 reaches the final arm and clears the flag
						// even though the movement set above still uses idlebag.
						if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) : 0) > 0
								&& (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) : 0) <= 96) {
							if ((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_PlayEventAnimation) : false) == false) {
								if (entity instanceof KrampusEntity _datEntSetBool)
									_datEntSetBool.m_20088_().m_135381_(KrampusEntity.DATA_PlayEventAnimation, true);
							}
							if (!(entity instanceof KrampusEntity _datEntS ? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_EventAnimation) : "").equals("krampus.animation.frombag")) {
								if (entity instanceof KrampusEntity _datEntSetS)
									_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_EventAnimation, "krampus.animation.frombag");
							}
						} else {
							// Only the play flag is turned off here; DATA_EventAnimation keeps its
							// last string.
							if ((entity instanceof KrampusEntity _datEntB ? _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_PlayEventAnimation) : false) == true) {
								if (entity instanceof KrampusEntity _datEntSetBool)
									_datEntSetBool.m_20088_().m_135381_(KrampusEntity.DATA_PlayEventAnimation, false);
							}
						}
					}
				}
			}
		}
	}
}
