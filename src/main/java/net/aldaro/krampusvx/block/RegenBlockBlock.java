package net.aldaro.krampusvx.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stands where KrampusBreakGlassProcProcedure broke glass; it is seen through like glass.
 */
public class RegenBlockBlock extends Block {
	public RegenBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(0.3f).noOcclusion());
	}
}
