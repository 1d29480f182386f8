/*
 * Picks a factor for an entity from the blocks beside and above it and from two Krampus data
 * values. It returns 0 for a null entity. It returns 0.65 when a block pattern matches or the
 * Krampus has creep time or is chasing, and 1 otherwise. Four near-identical tests probe the
 * columns at x+1, x-1, z+1 and z-1, and each also re-tests the entity's own column. The first test
 * that holds returns at once. The world is only read, never changed.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusBoundingBoxScaleProcedure {
	public static double execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return 0;
		// Because && binds tighter than ||, this test has three alternatives. (1) At x+1, the
		// blocks at y and y+1 fail m_60815_ while y+2 passes it or carries the minecraft:leaves
		// tag. (2) The same pattern holds in the entity's own column. (3) At x+1, y+1 and y+2 fail
		// m_60815_ while y and y+3 both pass it or are both leaves. Example: entity at (10,64,10),
		// where (11,64,10) and (11,65,10) fail m_60815_ and (11,66,10) is leaves, so alternative 1
		// holds.
		if (!world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_()
		 && !world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_()
		 && (world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_()
		  || world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z))
						  .m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
							  || !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_()
						&& world.m_8055_(BlockPos.m_274561_(x + 1, y + 3, z)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
								&& world.m_8055_(BlockPos.m_274561_(x + 1, y + 3, z))
										.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))) {
			// Returned by the first direction that matches, so later directions are not tested.
			return 0.65;
		}
		// Same three alternatives mirrored to the x-1 column. The own-column alternative repeats
		// in all four tests, so when it holds the x+1 test has already returned.
		if (!world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z))
										.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
						|| !world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_()
								&& !world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_()
								&& (world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_()
										&& world.m_8055_(BlockPos.m_274561_(x - 1, y + 3, z)).m_60815_()
										|| world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												&& world.m_8055_(BlockPos.m_274561_(x - 1, y + 3, z))
														.m_204336_(
																BlockTags.create(new ResourceLocation("minecraft:leaves"))))) {
			return 0.65;
		}
		// Same pattern for the z+1 column.
		if (!world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z))
										.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
						|| !world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_()
								&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_()
								&& (world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_()
										&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z + 1)).m_60815_()
										|| world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z + 1))
														.m_204336_(
																BlockTags.create(new ResourceLocation("minecraft:leaves"))))) {
			return 0.65;
		}
		// Same pattern for the z-1 column.
		if (!world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z))
										.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
						|| !world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_()
								&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_()
								&& (world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_()
										&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z - 1)).m_60815_()
										|| world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z - 1))
														.m_204336_(
																BlockTags.create(new ResourceLocation("minecraft:leaves"))))) {
			return 0.65;
		}
		// A non-Krampus entity reads DATA_CreepTime as 0 and DATA_Chasing as false, so it can
		// never pass this test.
		if (((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_CreepTime) : 0) > 0
				|| (entity instanceof KrampusEntity _datEntB && _datEntB.m_20088_().m_135370_(KrampusEntity.DATA_Chasing)) == true)) {
			return 0.65;
		}
		// Reached only when no block pattern matched and the entity has creep time of 0 or less
		// and is not chasing.
		return 1;
	}
}
