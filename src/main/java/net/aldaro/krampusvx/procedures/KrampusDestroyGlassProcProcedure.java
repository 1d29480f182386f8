/*
 * Clears glass-type blocks from a 3 by 3 by 3 box around a point, using each block's registry name
 * to decide what counts as glass. Three nested loops walk the x and z offsets from -1 to 1 and the
 * y offset from 0 to 2, so the box starts at the given height and reaches two blocks above it. A
 * block is removed only when its lowercased registry key contains "glass" and none of a list of
 * excluded words, and only on the server.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class KrampusDestroyGlassProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double xi = 0;
		double yi = 0;
		double zi = 0;
		{
			// Each offset is reset before its loop and stepped at the end of each pass, so xi and
			// zi run -1, 0, 1 while yi runs 0, 1, 2; for a point (5, 64, 5) the lowest corner
			// checked is (4, 64, 4) and the highest is (6, 66, 6).
			xi = -1;
			for (int index0 = 0; index0 < 3; index0++) {
				yi = 0;
				for (int index1 = 0; index1 < 3; index1++) {
					zi = -1;
					for (int index2 = 0; index2 < 3; index2++) {
						// The key is the full namespace:path string, so a word in either part
						// counts, and lowercasing makes the test ignore case. Any single exclusion
						// hit keeps the block, so a key containing both "glass" and "door" is left
						// standing.
						if ((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("glass")
								&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("kiln")
										&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("door")
												&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("furnace")
														&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("chest")
																&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("smoker")
																		&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("barrel")
																				&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("box")
																						&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("reinforced")
																								&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("reinforce")
																										&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("cabinet")
																												&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("dresser")
																														&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("drawer")
																																&& (!ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("shatter")
																																		&& !ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + xi, y + yi, z + zi)).getBlock()).toString().toLowerCase().contains("shattered")))))))))))))))) {
							if (!world.isClientSide()) {
								// The false argument breaks the block without dropping any items.
								world.destroyBlock(BlockPos.containing(x + xi, y + yi, z + zi), false);
							}
						}
						zi = zi + 1;
					}
					yi = yi + 1;
				}
				xi = xi + 1;
			}
		}
	}
}
