// Host stand-in (Minecraft): a block type with a single state.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
	private final BlockState defaultState = new BlockState(this, ImmutableMap.of());
	private final StateDefinition<Block, BlockState> stateDefinition = new StateDefinition<>(Map.of());
	private final Set<TagKey<Block>> tags = new HashSet<>();

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public final BlockState defaultBlockState() {
		return defaultState;
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return stateDefinition;
	}

	/**
	 * This numbers the block here, not the state; Minecraft gives each block state its own id.
	 */
	public static int m_49956_(BlockState state) {
		return ForgeRegistries.BLOCKS.getId(state.m_60734_());
	}

	/**
	 * Tags are added in code here; in Minecraft they come from data pack tag files.
	 */
	public Block tag(TagKey<Block> tag) {
		tags.add(tag);
		return this;
	}

	public boolean isIn(TagKey<Block> tag) {
		return tags.contains(tag);
	}

	public boolean canOcclude() {
		return properties.canOcclude;
	}

	public boolean hasCollision() {
		return properties.hasCollision;
	}

	public boolean isAir() {
		return properties.isAir;
	}

	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
	}
}
