package net.aldaro.krampusvx.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * What KrampusBasaltWalkerProcedure turns lava into: a solid stone like basalt.
 */
public class KrampusBasaltBlock extends Block {
	public KrampusBasaltBlock() {
		super(BlockBehaviour.Properties.of().strength(1.25f, 4.2f));
	}
}
