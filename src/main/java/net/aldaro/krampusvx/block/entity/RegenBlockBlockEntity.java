package net.aldaro.krampusvx.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.aldaro.krampusvx.init.KrampusVxModBlockEntities;

/**
 * Keeps, in its persistent data, the id of the block the regen block stands in for, under "BlockName".
 */
public class RegenBlockBlockEntity extends BlockEntity {
	public RegenBlockBlockEntity(BlockPos position, BlockState state) {
		super(KrampusVxModBlockEntities.REGEN_BLOCK.get(), position, state);
	}
}
