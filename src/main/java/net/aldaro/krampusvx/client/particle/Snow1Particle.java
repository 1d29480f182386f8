/*
 * Snow 1 particle: its provider builds each one at the spawn position with the given speed and
 * sprite set, and SnowParticle gives it a 400-tick lifetime.
 */
package net.aldaro.krampusvx.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.aldaro.krampusvx.procedures.Snow1AdditionalParticleExpiryConditionProcedure;

/**
 * Snow 1 ends as soon as it lands.
 */
public class Snow1Particle extends SnowParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (typeIn, worldIn, x, y, z, xSpeed, ySpeed, zSpeed) -> new Snow1Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
	}

	protected Snow1Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z, vx, vy, vz, spriteSet, 400);
	}

	@Override
	public void tick() {
		// super.tick moves the particle first, so onGround already reflects this tick's landing
		// when the procedure checks it.
		super.tick();
		if (Snow1AdditionalParticleExpiryConditionProcedure.execute(this.onGround))
			this.remove();
	}
}
