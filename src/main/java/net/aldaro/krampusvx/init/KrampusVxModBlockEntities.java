/*
 * Holds the mod's block entity types on a deferred register that KrampusVxMod attaches to the mod
 * bus. Its one entry, regen_block, pairs RegenBlockBlockEntity::new with the REGEN_BLOCK block.
 */
package net.aldaro.krampusvx.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.aldaro.krampusvx.block.entity.RegenBlockBlockEntity;

/**
 * Block entity types are built lazily by the deferred register, after the blocks they belong to.
 */
public class KrampusVxModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "krampus_vx");
	public static final RegistryObject<BlockEntityType<?>> REGEN_BLOCK = register("regen_block", KrampusVxModBlocks.REGEN_BLOCK, RegenBlockBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() runs inside the supplier at registration time, so the REGEN_BLOCK block must
		// be registered by then. The null passed to build is the builder's data-fixer type.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}
}
