/*
 * Holds the deferred block registry for the mod's namespace and its three block entries.
 */
package net.aldaro.krampusvx.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.aldaro.krampusvx.block.KrampusBasaltBlock;
import net.aldaro.krampusvx.block.KrampusIceBlock;
import net.aldaro.krampusvx.block.RegenBlockBlock;

public class KrampusVxModBlocks {
	/**
	 * Entries exist only once REGISTRY is attached to the mod event bus and the block registry
	 * event fires. Calling get() on the constants before then fails.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"krampus_vx");
	/**
	 * Each supplier constructs its block only when registration runs, not when this class is
	 * loaded.
	 */
	public static final RegistryObject<Block> REGEN_BLOCK = REGISTRY.register("regen_block", () -> new RegenBlockBlock());
	public static final RegistryObject<Block> KRAMPUS_ICE = REGISTRY.register("krampus_ice", () -> new KrampusIceBlock());
	public static final RegistryObject<Block> KRAMPUS_BASALT = REGISTRY.register("krampus_basalt",
			() -> new KrampusBasaltBlock());
}
