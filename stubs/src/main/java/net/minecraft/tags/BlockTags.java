// Host stand-in (Minecraft/Forge): block tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static TagKey<Block> create(ResourceLocation location) {
		// No registry key kept, unlike Minecraft.
		return new TagKey<>(location);
	}
}
