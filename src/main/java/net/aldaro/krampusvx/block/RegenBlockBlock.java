/*
 * A placeholder block with its own block entity. Placing it schedules a tick 600 ticks ahead, and
 * that tick swaps in the block that whatever placed it recorded in the entity's persistent data.
 */
package net.aldaro.krampusvx.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.block.entity.RegenBlockBlockEntity;

/**
 * Stands where KrampusBreakGlassProcProcedure broke glass; it is seen through like glass. 600 ticks after it is
 * placed it puts back the block its block entity names under "BlockName", in that block's default state.
 */
public class RegenBlockBlock extends Block implements EntityBlock {
	public RegenBlockBlock() {
		// Strength 0.3 and no occlusion, so neighbouring faces are still drawn through it.
		super(BlockBehaviour.Properties.of().strength(0.3f).noOcclusion());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RegenBlockBlockEntity(pos, state);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// At 20 ticks a second, 600 ticks is 30 seconds.
		world.scheduleTick(pos, this, 600);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		BlockEntity blockEntity = world.m_7702_(pos);
		// With no block entity at pos the lookup is skipped and block stays null, so the regen
		// block is left in place.
		Block block = blockEntity == null ? null : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockEntity.getPersistentData().m_128461_("BlockName")));
		if (block != null)
			world.m_7731_(pos, block.m_49966_(), 3);
	}
}
