// Host stand-in (Minecraft): a client particle that falls with its gravity, lands on solid blocks and ends with its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double x, y, z;
	protected double xd, yd, zd;
	protected boolean onGround;
	protected boolean hasPhysics = true;
	protected boolean removed;
	protected float bbWidth = 0.6f, bbHeight = 1.8f;
	protected int age;
	protected int lifetime;
	protected float gravity;
	protected float friction = 0.98f;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.lifetime = (int) (4.0 / (random.nextDouble() * 0.9 + 0.1));
	}

	public void tick() {
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
		if (onGround) {
			xd *= 0.7;
			zd *= 0.7;
		}
	}

	/**
	 * Only the block under the particle is checked, and only while it is not rising; the game
	 * collides the whole box in every direction, so walls and ceilings stop nothing here.
	 */
	public void move(double dx, double dy, double dz) {
		if (hasPhysics && dy <= 0) {
			BlockPos below = BlockPos.containing(x + dx, y + dy - 1e-4, z + dz);
			onGround = level.m_8055_(below).hasCollision();
			if (onGround) {
				dy = below.getY() + 1 - y;
				yd = 0;
			}
		}
		x += dx;
		y += dy;
		z += dz;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public abstract ParticleRenderType getRenderType();
}
