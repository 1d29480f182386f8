package net.aldaro.krampusvx.procedures;

import java.util.Comparator;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

/**
 * Puts the Krampus nearest the point, within 160 blocks each way, into its bag for 200 ticks. KMSneakProcedure shows
 * the last 96 of them as the climb out.
 */
public class SetnearestkrampusinbagProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		Vec3 _center = new Vec3(x, y, z);
		if (world.m_6443_(KrampusEntity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).findFirst().orElse(null) instanceof KrampusEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_IsInBag, 200);
	}
}
