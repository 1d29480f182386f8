package net.aldaro.krampusvx.procedures;

import java.util.Comparator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.configuration.KrampusConfigConfiguration;
import net.aldaro.krampusvx.entity.KrampusEntity;

/**
 * Runs each tick from KrampusEntity.m_6075_, on the server only. It keeps the state the other procedures read (walk
 * target, being seen, creeping, the chase, its sections and its glass breaking, the bag and finisher timers, the carried player, the
 * attack animation), then runs the AI procedure DATA_AI picks, unless chasing, and the procedures that run every
 * tick.
 */
public class KrampusTickHandlerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		if (!(entity instanceof KrampusEntity _krampus))
			return;
		// The nearest player within the AI procedures' 160-block search box who is neither creative nor spectator.
		Vec3 _center = new Vec3(x, y, z);
		Entity stalked = world.m_6443_(Player.class, new AABB(_center, _center).m_82400_(160),
				e -> e instanceof ServerPlayer _sp && _sp.f_8941_.m_9290_() != GameType.CREATIVE && _sp.f_8941_.m_9290_() != GameType.SPECTATOR).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).findFirst().orElse(null);
		if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) <= 0)
			_krampus.m_20088_().m_135381_(KrampusEntity.DATA_WalkTarget, stalked == null ? "" : stalked.m_5446_().getString());
		// Seen: the Krampus lies in the 60 degree cone of the player's own look, as PlayerInKrampusViewProcedure
		// measures it, and the player has a line of sight to it.
		boolean seen = false;
		if (stalked instanceof LivingEntity _player) {
			Vec3 look = _player.m_20154_();
			double vecX = x - _player.m_20185_(), vecY = y - _player.m_20186_(), vecZ = z - _player.m_20189_();
			double dot = vecX * look.f_82479_ + vecY * look.f_82480_ + vecZ * look.f_82481_;
			double lookLen = look.f_82479_ * look.f_82479_ + look.f_82480_ * look.f_82480_ + look.f_82481_ * look.f_82481_;
			double toLen = vecX * vecX + vecY * vecY + vecZ * vecZ;
			seen = lookLen > 0 && toLen > 0 && dot > 0 && dot * dot > lookLen * toLen * 0.866 * 0.866 && _player.m_142582_(_krampus);
		}
		_krampus.m_20088_().m_135381_(KrampusEntity.DATA_IsBeingSeen, seen);
		// Creep: five seconds of the player-detect pause once the Krampus sees the player, then the chase.
		if (!_krampus.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) && _krampus.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) <= 0
				&& _krampus.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) <= 0 && _krampus.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) == 0) {
			if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_CreepTime) > 0) {
				_krampus.m_20088_().m_135381_(KrampusEntity.DATA_CreepTime, _krampus.m_20088_().m_135370_(KrampusEntity.DATA_CreepTime) - 1);
				if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_CreepTime) == 0) {
					_krampus.m_20088_().m_135381_(KrampusEntity.DATA_Chasing, true);
					_krampus.m_20088_().m_135381_(KrampusEntity.DATA_ChaseTimer, 0);
					_krampus.m_20088_().m_135381_(KrampusEntity.DATA_ChaseSection, 0);
					// The chase lasts this many whole minutes, both config ends included.
					_krampus.m_20088_().m_135381_(KrampusEntity.DATA_ChaseAmountRandomizer, Mth.m_216271_(RandomSource.m_216327_(),
							(int) (double) KrampusConfigConfiguration.KM_CHASETIME_MIN.get(), (int) (double) KrampusConfigConfiguration.KM_CHASETIME_MAX.get()));
				}
			} else if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer)) {
				_krampus.m_20088_().m_135381_(KrampusEntity.DATA_CreepTime, 100);
			}
		}
		// The chase runs in sections of a minute. Each section's first tick has DATA_ChaseTimer 1, when
		// KrampusCanSpawnProcedure starts the chase track, or the end track in the last section; the tick after that
		// the chase ends and the Krampus leaves through KrampusDespawnProcedure.
		if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_Chasing)) {
			// A chasing Krampus breaks the glass around it: for good, or into regen blocks that put it back.
			if (KrampusConfigConfiguration.REGENERATE_BLOCKS.get())
				KrampusBreakGlassProcProcedure.execute(world, x, y, z);
			else
				KrampusDestroyGlassProcProcedure.execute(world, x, y, z);
			_krampus.m_20088_().m_135381_(KrampusEntity.DATA_ChaseTimer, _krampus.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTimer) + 1);
			if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTimer) > 1200) {
				_krampus.m_20088_().m_135381_(KrampusEntity.DATA_ChaseTimer, 1);
				_krampus.m_20088_().m_135381_(KrampusEntity.DATA_ChaseSection, _krampus.m_20088_().m_135370_(KrampusEntity.DATA_ChaseSection) + 1);
			}
			if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_ChaseSection) >= _krampus.m_20088_().m_135370_(KrampusEntity.DATA_ChaseAmountRandomizer)
					&& _krampus.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTimer) > 1) {
				_krampus.m_20088_().m_135381_(KrampusEntity.DATA_Chasing, false);
				_krampus.m_20088_().m_135381_(KrampusEntity.DATA_BagDespawnTimer, 1);
			}
		}
		if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) > 0)
			_krampus.m_20088_().m_135381_(KrampusEntity.DATA_IsInBag, _krampus.m_20088_().m_135370_(KrampusEntity.DATA_IsInBag) - 1);
		if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_FinisherTimer) > 0)
			_krampus.m_20088_().m_135381_(KrampusEntity.DATA_FinisherTimer, _krampus.m_20088_().m_135370_(KrampusEntity.DATA_FinisherTimer) - 1);
		if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) && _krampus.m_5448_() != null && !_krampus.m_5448_().m_6084_())
			_krampus.m_20088_().m_135381_(KrampusEntity.DATA_FinisherTimer, 40);
		if (!_krampus.m_20088_().m_135370_(KrampusEntity.DATA_Chasing)) {
			int ai = _krampus.m_20088_().m_135370_(KrampusEntity.DATA_AI);
			if (ai == 0)
				KrampusAI0Procedure.execute(world, x, y, z, entity);
			else if (ai == 1)
				KrampusAI1Procedure.execute(world, x, y, z, entity);
			else if (ai == 2)
				KrampusAI2Procedure.execute(world, x, y, z, entity);
			else if (ai == 3)
				KrampusAI3Procedure.execute(world, entity);
			else if (ai == 4)
				KrampusAI4Procedure.execute(world, x, y, z, entity);
			else if (ai == 5)
				KrampusAI5Procedure.execute(world, x, y, z, entity);
			else if (ai == 6)
				KrampusAI6Procedure.execute(world, x, y, z, entity);
		}
		// The grabbed player goes where the Krampus is, until the Krampus leaves.
		if (_krampus.m_20088_().m_135370_(KrampusEntity.DATA_GrabbedPlayer) > 0) {
			for (Entity entityiterator : world.m_6443_(Player.class, new AABB(_center, _center).m_82400_(160), e -> true)) {
				if (entityiterator.m_5446_().getString().equals(_krampus.m_20088_().m_135370_(KrampusEntity.DATA_GrabTarget))) {
					entityiterator.teleportTo(x, y, z);
					break;
				}
			}
		}
		_krampus.m_20088_().m_135381_(KrampusEntity.DATA_RandomAttackAnim, Mth.m_216271_(RandomSource.m_216327_(), 0, 1));
		_krampus.m_20088_().m_135381_(KrampusEntity.DATA_CanAttackAnim, _krampus.m_5448_() != null && _krampus.m_5448_().m_6084_());
		KMSneakProcedure.execute(world, x, y, z, entity);
		KrampusIceWalkerProcedure.execute(world, x, y, z);
		KrampusBasaltWalkerProcedure.execute(world, x, y, z);
		KrampusDespawnProcedure.execute(world, x, y, z, entity);
		PlayerInKrampusViewProcedure.execute(world, x, y, z, entity);
		KrampusPlayerPillarWindProcedure.execute(world, entity);
	}
}
