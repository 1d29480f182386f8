/*
 * Replaces blocks of type Blocks.f_49991_ just below the given point with the default state of
 * KRAMPUS_BASALT over 21 columns: the 3x3 square around x, z plus three-column strips at x ± 2 and
 * z ± 2, which is a 5x5 square without its four corners. Each column is tested and written on its
 * own, and nothing happens when world.m_5776_() is true.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.aldaro.krampusvx.init.KrampusVxModBlocks;

public class KrampusBasaltWalkerProcedure {
	/**
	 * Worked example: for x = 10 and z = -4, the columns span x 8 to 12 and z -6 to -2, skipping
	 * (8, -6), (8, -2), (12, -6) and (12, -2). Every replaced block is at y - 1; the y layer is
	 * only read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!world.m_5776_()) {
			// A column changes only when world.m_46859_ holds for the block directly above the
			// target. Each placement touches only the y - 1 layer of its own column. It never
			// alters what another column's checks read, so the blocks can be processed in any
			// order.
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 1, z + 0))).m_60734_() == Blocks.f_49991_) {
				// A block that fails either test is left as it is, and no other block is tried in
				// its place.
				if (world.m_46859_(BlockPos.m_274561_(x + 0, y - 0, z + 0)))
					world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// The four side neighbours at distance 1 follow, in the order +x, -x, +z, -z.
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z + 0))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 1, y - 0, z + 0)))
					world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z + 0))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 1, y - 0, z + 0)))
					world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 1, z + 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 0, y - 0, z + 1)))
					world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 1, z - 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 0, y - 0, z - 1)))
					world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// The four diagonals at offsets of one in both axes complete the 3x3 square of nine
			// columns.
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z + 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 1, y - 0, z + 1)))
					world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z + 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 1, y - 0, z + 1)))
					world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z - 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 1, y - 0, z - 1)))
					world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z - 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 1, y - 0, z - 1)))
					world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// This strip at x + 2 covers z - 1 to z + 1. No column is tested at (x + 2, z ± 2), so
			// those corners of the 5x5 square stay untouched.
			if ((world.m_8055_(BlockPos.m_274561_(x + 2, y - 1, z + 0))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 2, y - 0, z + 0)))
					world.m_7731_(BlockPos.m_274561_(x + 2, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 2, y - 1, z + 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 2, y - 0, z + 1)))
					world.m_7731_(BlockPos.m_274561_(x + 2, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 2, y - 1, z - 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 2, y - 0, z - 1)))
					world.m_7731_(BlockPos.m_274561_(x + 2, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// Mirror strip at x - 2 with the same three z offsets.
			if ((world.m_8055_(BlockPos.m_274561_(x - 2, y - 1, z + 0))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 2, y - 0, z + 0)))
					world.m_7731_(BlockPos.m_274561_(x - 2, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x - 2, y - 1, z + 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 2, y - 0, z + 1)))
					world.m_7731_(BlockPos.m_274561_(x - 2, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x - 2, y - 1, z - 1))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 2, y - 0, z - 1)))
					world.m_7731_(BlockPos.m_274561_(x - 2, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// Strips at z + 2 and then z - 2, each over x - 1 to x + 1, make up the last six
			// columns, bringing the total to 21.
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 1, z + 2))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 0, y - 0, z + 2)))
					world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z + 2), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z + 2))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 1, y - 0, z + 2)))
					world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z + 2), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z + 2))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 1, y - 0, z + 2)))
					world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z + 2), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// The z - 2 strip starts here, in the same x order as the z + 2 strip.
			if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 1, z - 2))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 0, y - 0, z - 2)))
					world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z - 2), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z - 2))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x + 1, y - 0, z - 2)))
					world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z - 2), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
			// Last column, (x - 1, z - 2). Like all the others, it passes flag value 3 and the
			// state from KRAMPUS_BASALT.get().m_49966_(), so changing the placed block or the
			// flags means editing all 21 calls alike.
			if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z - 2))).m_60734_() == Blocks.f_49991_) {
				if (world.m_46859_(BlockPos.m_274561_(x - 1, y - 0, z - 2)))
					world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z - 2), KrampusVxModBlocks.KRAMPUS_BASALT.get().m_49966_(), 3);
			}
		}
	}
}
