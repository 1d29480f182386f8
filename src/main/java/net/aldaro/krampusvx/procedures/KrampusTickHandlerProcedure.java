package net.aldaro.krampusvx.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.entity.KrampusEntity;

/**
 * Runs each tick from KrampusEntity.m_6075_, on the server only. DATA_AI picks one of the seven AI procedures; the
 * other procedures run every tick.
 */
public class KrampusTickHandlerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		int ai = entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_AI) : 0;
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
		KMSneakProcedure.execute(world, x, y, z, entity);
		KrampusIceWalkerProcedure.execute(world, x, y, z);
		KrampusBasaltWalkerProcedure.execute(world, x, y, z);
		KrampusDespawnProcedure.execute(world, x, y, z, entity);
		PlayerInKrampusViewProcedure.execute(world, x, y, z, entity);
		KrampusPlayerPillarWindProcedure.execute(world, entity);
	}
}
