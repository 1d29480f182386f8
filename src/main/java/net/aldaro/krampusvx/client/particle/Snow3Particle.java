/*
 * Snow 3 particle: its provider builds each one from the spawn position and speed with the given
 * sprite set, with no end rule beyond SnowParticle's.
 */
package net.aldaro.krampusvx.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Lies on the ground until its lifetime ends.
 */
public class Snow3Particle extends SnowParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (typeIn, worldIn, x, y, z, xSpeed, ySpeed, zSpeed) -> new Snow3Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
	}

	protected Snow3Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		// 200 ticks, half of Snow 1's 400.
		super(world, x, y, z, vx, vy, vz, spriteSet, 200);
	}
}
