/*
 * Scans 27 positions, x-1 to x+1, y to y+2 and z-1 to z+1. Each block whose lowercase registry id
 * contains "glass" but none of the excluded words is swapped for REGEN_BLOCK's default state. Each
 * swap fires level event 2001 for the old state, copies same-named state properties and moves the
 * old block entity's tag onto the new one. The new block entity then receives the old id under
 * "BlockName" and, for ids containing "pane", an "IsPane" flag of true.
 */
package net.aldaro.krampusvx.procedures;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.init.KrampusVxModBlocks;

public class KrampusBreakGlassProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Overwritten on each match, so the pane test below always sees the id of the block just
		// swapped.
		String n = "";
		double xi = 0;
		double yi = 0;
		double zi = 0;
		// xi and zi run -1, 0, 1 but yi runs 0, 1, 2, so the cube starts at the given y and
		// reaches two blocks up.
		xi = -1;
		for (int index0 = 0; index0 < 3; index0++) {
			yi = 0;
			for (int index1 = 0; index1 < 3; index1++) {
				zi = -1;
				for (int index2 = 0; index2 < 3; index2++) {
					// A plain substring test: minecraft:glass_pane passes, but an id containing
					// glass plus door, chest, box or reinforce fails one of the exclusions and the
					// block is left in place.
					if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_()).toString()
							.toLowerCase().contains("glass")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("kiln")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("door")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("furnace")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("chest")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("smoker")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("barrel")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("box")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("reinforced")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("reinforce")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("cabinet")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("dresser")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("drawer")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("shatter")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
									.toString().toLowerCase().contains("shattered")) {
						n = (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi)).m_60734_())
								.toString());
						// Every block change below happens only when m_5776_ is false.
						if (!world.m_5776_()) {
							world.m_46796_(2001, BlockPos.m_274561_(x + xi, y + yi, z + zi),
									Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi))));
							BlockPos pos = BlockPos.m_274561_(x + xi, y + yi, z + zi);

							BlockState newReplaceBlock = KrampusVxModBlocks.REGEN_BLOCK.get().m_49966_();

							// Read before m_7731_ replaces it, so its property values can be
							// copied.
							BlockState oldSt = world.m_8055_(pos);

							// carry over every property the replacement block shares with the old block
							for (UnmodifiableIterator iterator = oldSt.m_61148_().entrySet()
									.iterator(); iterator.hasNext();) {
								// Properties are matched by name only. A value the new property
								// rejects throws into the empty catch and leaves the default in
								// place.
								Map.Entry<Property<?>, Comparable<?>> entry = (Map.Entry) iterator.next();

								String str = entry.getKey().m_61708_();

								Block newB = newReplaceBlock.m_60734_();

								Property newProp = newB.m_49965_().m_61081_(str);

								if (newProp != null && newReplaceBlock.m_61143_(newProp) != null) {

									try {

										newReplaceBlock = (BlockState) newReplaceBlock.m_61124_(newProp,
												entry.getValue());

									} catch (Exception e) {

									}

								}

							}

							BlockEntity be = world.m_7702_(pos);

							// The tag is saved and m_7651_ is called before the swap. After
							// m_7731_ with flag 3, the position is queried again so the saved tag
							// loads into the new block's own block entity. A failed load is
							// ignored.
							CompoundTag oldTe = null;
							if (be != null) {
								oldTe = be.m_187480_();
								be.m_7651_();
							}
							world.m_7731_(pos, newReplaceBlock, 3);
							if (oldTe != null) {
								be = world.m_7702_(pos);
								if (be != null) {
									try {
										be.m_142466_(oldTe);
									} catch (Exception e) {
									}
								}
							}

							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + xi, y + yi, z + zi);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								// Nothing is stored when the new block has no block entity.
								// m_7260_ receives the same state as both old and new.
								if (_blockEntity != null)
									{_blockEntity.getPersistentData().m_128359_("BlockName", (n));}
								if (world instanceof Level _level)
									{_level.m_7260_(_bp, _bs, _bs, 3);}
							}
						}
						// The old id in n is tested, as the position now holds REGEN_BLOCK.
						if (n.toLowerCase().contains("pane")) {
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + xi, y + yi, z + zi);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								// Only ever set to true, so a non-pane glass block simply lacks
								// the key.
								if (_blockEntity != null)
									{_blockEntity.getPersistentData().m_128379_("IsPane", (true));}
								if (world instanceof Level _level)
									{_level.m_7260_(_bp, _bs, _bs, 3);}
							}
						}
					}
					zi = (zi + 1);
				}
				yi = (yi + 1);
			}
			xi = (xi + 1);
		}
	}
}
