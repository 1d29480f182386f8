/*
 * On the client only, gives each of the four snow particle types a provider factory that receives
 * the sprite set loaded for that type.
 */
package net.aldaro.krampusvx.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.krampusvx.client.particle.Snow1Particle;
import net.aldaro.krampusvx.client.particle.Snow2Particle;
import net.aldaro.krampusvx.client.particle.Snow3Particle;
import net.aldaro.krampusvx.client.particle.Snow4Particle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KrampusVxModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Each type is paired with the particle class of the same number. registerSpriteSet is
		// used because each provider needs the type's sprites, and a type left out here would get
		// no provider.
		event.registerSpriteSet(KrampusVxModParticleTypes.SNOW_1.get(), Snow1Particle::provider);
		event.registerSpriteSet(KrampusVxModParticleTypes.SNOW_4.get(), Snow4Particle::provider);
		event.registerSpriteSet(KrampusVxModParticleTypes.SNOW_3.get(), Snow3Particle::provider);
		event.registerSpriteSet(KrampusVxModParticleTypes.SNOW_2.get(), Snow2Particle::provider);
	}
}
