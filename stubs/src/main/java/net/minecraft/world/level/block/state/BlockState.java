// Host stand-in (Minecraft): a block with its property values.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block block;
	private final ImmutableMap<Property<?>, Comparable<?>> values;

	public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block m_60734_() {
		return block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean m_60815_() {
		return block.canOcclude();
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return block.isIn(tag);
	}

	public ImmutableMap<Property<?>, Comparable<?>> m_61148_() {
		return values;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	/** Typed loosely, so that the project's raw-typed call compiles; the stand-in's blocks have no properties. */
	public BlockState m_61124_(Property<?> property, Comparable<?> value) {
		// Throws for every property and value, even one held in values; Minecraft's setValue
		// instead returns the state with that value when the block has the property.
		throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " as it does not exist in " + block);
	}

	public boolean isAir() {
		return block.isAir();
	}

	public boolean hasCollision() {
		return block.hasCollision();
	}
}
