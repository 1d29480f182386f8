/*
 * Registers four simple particle types, snow_1 to snow_4, under the mod's namespace on a deferred
 * registry.
 */
package net.aldaro.krampusvx.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KrampusVxModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
			"krampus_vx");
	/**
	 * snow_1 alone passes true to SimpleParticleType, the flag vanilla uses to let a particle
	 * ignore the client's particle limiter. The other three pass false.
	 */
	public static final RegistryObject<SimpleParticleType> SNOW_1 = REGISTRY.register("snow_1", () -> new SimpleParticleType(true));
	/**
	 * Entries are declared in the order 1, 4, 3, 2. Lookups go by name, so the order does not
	 * decide which type is which.
	 */
	public static final RegistryObject<SimpleParticleType> SNOW_4 = REGISTRY.register("snow_4", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SNOW_3 = REGISTRY.register("snow_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SNOW_2 = REGISTRY.register("snow_2", () -> new SimpleParticleType(false));
}
