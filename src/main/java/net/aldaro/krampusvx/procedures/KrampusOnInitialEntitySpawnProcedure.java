/*
 * Rolls two random values into the synced data of a newly spawned Krampus entity on the server; a
 * null entity or any other entity type is left unchanged.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			// Mth.nextInt includes both bounds, so the chance value is one of seven integers from
			// 0 to 6.
			if (entity instanceof KrampusEntity _datEntL7)
				_datEntL7.getEntityData().set(KrampusEntity.DATA_KrampusBagEventChance, Mth.nextInt(RandomSource.create(), 0, 6));
			// DATA_AI gets 0 or 1, each equally likely.
			if (entity instanceof KrampusEntity _datEntL9)
				_datEntL9.getEntityData().set(KrampusEntity.DATA_AI, Mth.nextInt(RandomSource.create(), 0, 1));
		}
	}
}
