// Host stand-in (Minecraft): the vanilla blocks the mod names, plus stone ground.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block AIR = new Block(Properties.of().air());
	public static final Block STONE = new Block(Properties.of().strength(1.5f, 6f));
	public static final Block WATER = new LiquidBlock(Properties.of());
	public static final Block f_49991_ = new LiquidBlock(Properties.of());
	public static final Block GLASS = new Block(Properties.of().strength(0.3f).noOcclusion());
	public static final Block GLASS_PANE = new Block(Properties.of().strength(0.3f).noOcclusion());
	public static final Block OAK_LEAVES = new Block(Properties.of().strength(0.2f).noOcclusion()).tag(BlockTags.create(new ResourceLocation("minecraft:leaves")));
	public static final Block f_50126_ = new Block(Properties.of().friction(0.98f).strength(0.5f).noOcclusion());
	public static final Block f_50354_ = new Block(Properties.of().friction(0.98f).strength(0.5f));
	public static final Block f_50449_ = new Block(Properties.of().friction(0.98f).strength(0.5f).noOcclusion());
	public static final Block f_50568_ = new Block(Properties.of().friction(0.989f).strength(2.8f));

	/**
	 * Minecraft registers its own blocks; in this stub this method must be called, and it skips
	 * names that are already registered.
	 */
	public static void register() {
		String[] names = {"air", "stone", "water", "lava", "glass", "glass_pane", "oak_leaves", "ice", "packed_ice", "frosted_ice", "blue_ice"};
		Block[] blocks = {AIR, STONE, WATER, f_49991_, GLASS, GLASS_PANE, OAK_LEAVES, f_50126_, f_50354_, f_50449_, f_50568_};
		for (int i = 0; i < names.length; i++)
			if (ForgeRegistries.BLOCKS.getValue(new ResourceLocation(names[i])) == null)
				ForgeRegistries.BLOCKS.register(new ResourceLocation(names[i]), blocks[i]);
	}
}
