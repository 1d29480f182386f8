// Host stand-in (Minecraft): data kept with a block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private CompoundTag persistentData = new CompoundTag();
	private boolean remove;

	/**
	 * The state is dropped here; Minecraft keeps it in the block entity.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
	}

	public CompoundTag m_187480_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
		tag.m_128405_("x", worldPosition.getX());
		tag.m_128405_("y", worldPosition.getY());
		tag.m_128405_("z", worldPosition.getZ());
		tag.put("ForgeData", persistentData);
		return tag;
	}

	public void m_142466_(CompoundTag tag) {
		persistentData = tag.getCompound("ForgeData");
	}

	public void m_7651_() {
		remove = true;
	}

	public boolean isRemoved() {
		return remove;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}
}
