// Host stand-in (Minecraft): data kept with a block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntity {
	protected final BlockPos worldPosition;
	private CompoundTag persistentData = new CompoundTag();
	private boolean remove;

	protected BlockEntity(BlockPos pos) {
		this.worldPosition = pos;
	}

	public CompoundTag m_187480_() {
		CompoundTag tag = new CompoundTag();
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
