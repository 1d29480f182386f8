package net.aldaro.krampusvx.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.aldaro.krampusvx.procedures.Snow1AdditionalParticleExpiryConditionProcedure;

/**
 * A snowflake that drifts down with the speed it is given and settles on the ground.
 */
public class Snow1Particle extends TextureSheetParticle {
	public static Snow1ParticleProvider provider(SpriteSet spriteSet) {
		return new Snow1ParticleProvider(spriteSet);
	}

	public static class Snow1ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Snow1ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Snow1Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected Snow1Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.setSize(0.2f, 0.2f);
		this.lifetime = 400;
		this.gravity = 0.1f;
		this.hasPhysics = true;
		this.xd = vx;
		this.yd = vy;
		this.zd = vz;
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	/**
	 * Snow 1 also ends as soon as it lands.
	 */
	@Override
	public void tick() {
		super.tick();
		if (Snow1AdditionalParticleExpiryConditionProcedure.execute(this.onGround))
			this.remove();
	}
}
