/*
 * Runs only on the server side of the world: it finds the Krampus nearest the given point, then
 * the player nearest that Krampus, and writes the grab into the Krampus's synced data so that the
 * Krampus's own tick logic does the carrying. If either search comes up empty, nothing changes.
 */
package net.aldaro.krampusvx.procedures;

import java.util.Comparator;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

/**
 * The Krampus nearest the point grabs the player nearest to it, as KrampusAI6Procedure does, and takes AI 6 so that
 * its run-away branch carries the player off. Both searches reach 160 blocks each way.
 */
public class SetnearestkrampusputplayerinbagProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The sort is stable, so of two Krampuses at the same distance the one earlier in the
		// level's list is taken.
		if (!(world.m_6443_(KrampusEntity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).findFirst().orElse(null) instanceof KrampusEntity _datEntSet))
			return;
		Vec3 _krampus = new Vec3(_datEntSet.m_20185_(), _datEntSet.m_20186_(), _datEntSet.m_20189_());
		// This search is centred on the Krampus, not on the command point, so the player taken
		// need not be the one nearest the point.
		Entity player = world.m_6443_(Player.class, new AABB(_krampus, _krampus).m_82400_(160), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_krampus))).findFirst().orElse(null);
		if (player == null)
			return;
		_datEntSet.m_20088_().m_135381_(KrampusEntity.DATA_GrabTarget, player.m_5446_().getString());
		_datEntSet.m_20088_().m_135381_(KrampusEntity.DATA_GrabbedPlayer, 401);
		// Each run-away coordinate is the Krampus's own plus a random whole offset drawn with
		// bounds -100 and 100. For a Krampus at x 5.5 and an offset of 40, the floor gives 45, the
		// added 0.5 makes 45.5, and the cast keeps 45.
		_datEntSet.m_20088_().m_135381_(KrampusEntity.DATA_RunAwayX, (int) (Math.floor(_krampus.f_82479_ + Mth.m_216271_(RandomSource.m_216327_(), -100, 100)) + 0.5));
		_datEntSet.m_20088_().m_135381_(KrampusEntity.DATA_RunAwayZ, (int) (Math.floor(_krampus.f_82481_ + Mth.m_216271_(RandomSource.m_216327_(), -100, 100)) + 0.5));
		// The AI mode is written after the grab fields it acts on.
		_datEntSet.m_20088_().m_135381_(KrampusEntity.DATA_AI, 6);
	}
}
