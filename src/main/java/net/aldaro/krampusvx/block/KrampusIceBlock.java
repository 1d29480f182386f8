package net.aldaro.krampusvx.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * What KrampusIceWalkerProcedure turns water into: slippery as ice, and seen through.
 */
public class KrampusIceBlock extends Block {
	public KrampusIceBlock() {
		super(BlockBehaviour.Properties.of().friction(0.98f).strength(0.5f).noOcclusion());
	}
}
