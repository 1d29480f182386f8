/*
 * Freezes water under a walker's feet into a custom ice block across a 5 by 5 square centred on
 * the given point, with the four corners left out, for 21 columns in all. For each column it
 * checks the block one below the point's height and the block at that height. The lower block is
 * replaced only when it is water and the one above it is empty. Nothing is changed on the client
 * side.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.aldaro.krampusvx.init.KrampusVxModBlocks;

public class KrampusIceWalkerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Only the server changes blocks here; clients see the result through the update that flag
		// 3 sends.
		if (!world.isClientSide()) {
			// BlockPos.containing floors each coordinate, so a walker at (10.7, 64.0, -3.2) checks
			// for water at (10, 63, -4) and for empty space at (10, 64, -4). Comparing getBlock to
			// Blocks.WATER matches water of any level, still or flowing, but not a block that only
			// holds water inside it. A lily pad resting on the water makes the space above
			// non-empty, so that column stays water.
			if (world.getBlockState(BlockPos.containing(x + 0, y - 1, z + 0)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 0, y - 0, z + 0))) {
				// Flag 3 both notifies neighbouring blocks and sends the change to clients; the
				// new state is the ice block's default state.
				world.setBlock(BlockPos.containing(x + 0, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			// These four checks cover the side neighbours one block away on x and z.
			if (world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 0)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 1, y - 0, z + 0))) {
				world.setBlock(BlockPos.containing(x + 1, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 0)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 1, y - 0, z + 0))) {
				world.setBlock(BlockPos.containing(x - 1, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 0, y - 1, z + 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 0, y - 0, z + 1))) {
				world.setBlock(BlockPos.containing(x + 0, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 0, y - 1, z - 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 0, y - 0, z - 1))) {
				world.setBlock(BlockPos.containing(x + 0, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			// These four checks cover the diagonal neighbours, completing the 3 by 3 square.
			if (world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 1, y - 0, z + 1))) {
				world.setBlock(BlockPos.containing(x + 1, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 1, y - 0, z + 1))) {
				world.setBlock(BlockPos.containing(x - 1, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 1, y - 0, z - 1))) {
				world.setBlock(BlockPos.containing(x + 1, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 1, y - 0, z - 1))) {
				world.setBlock(BlockPos.containing(x - 1, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			// From here the square grows to 5 by 5: three columns each at x plus 2 and x minus 2,
			// with z from -1 to 1, then three each at z plus 2 and z minus 2. The corners at (±2,
			// ±2) are never checked, so the frozen patch has rounded corners.
			if (world.getBlockState(BlockPos.containing(x + 2, y - 1, z + 0)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 2, y - 0, z + 0))) {
				world.setBlock(BlockPos.containing(x + 2, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 2, y - 1, z + 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 2, y - 0, z + 1))) {
				world.setBlock(BlockPos.containing(x + 2, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 2, y - 1, z - 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 2, y - 0, z - 1))) {
				world.setBlock(BlockPos.containing(x + 2, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 2, y - 1, z + 0)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 2, y - 0, z + 0))) {
				world.setBlock(BlockPos.containing(x - 2, y - 1, z + 0), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 2, y - 1, z + 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 2, y - 0, z + 1))) {
				world.setBlock(BlockPos.containing(x - 2, y - 1, z + 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 2, y - 1, z - 1)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 2, y - 0, z - 1))) {
				world.setBlock(BlockPos.containing(x - 2, y - 1, z - 1), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			// For a walker in column (10, 64, -4), this row covers x 9 to 11 at z -2, and the last
			// three checks cover z -6.
			if (world.getBlockState(BlockPos.containing(x + 0, y - 1, z + 2)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 0, y - 0, z + 2))) {
				world.setBlock(BlockPos.containing(x + 0, y - 1, z + 2), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 2)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 1, y - 0, z + 2))) {
				world.setBlock(BlockPos.containing(x + 1, y - 1, z + 2), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 2)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 1, y - 0, z + 2))) {
				world.setBlock(BlockPos.containing(x - 1, y - 1, z + 2), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 0, y - 1, z - 2)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 0, y - 0, z - 2))) {
				world.setBlock(BlockPos.containing(x + 0, y - 1, z - 2), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 2)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x + 1, y - 0, z - 2))) {
				world.setBlock(BlockPos.containing(x + 1, y - 1, z - 2), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
			if (world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 2)).getBlock() == Blocks.WATER
					&& world.isEmptyBlock(BlockPos.containing(x - 1, y - 0, z - 2))) {
				world.setBlock(BlockPos.containing(x - 1, y - 1, z - 2), KrampusVxModBlocks.KRAMPUS_ICE.get().defaultBlockState(), 3);
			}
		}
	}
}
