// Host stand-in (Minecraft): walks a mob straight toward its goal point at its speed and turns it that way.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		speedModifier = speed;
		// This always returns true here, even when the point cannot be reached; Minecraft returns
		// false when it cannot make a path.
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
	}

	public boolean isDone() {
		return target == null;
	}

	public void stop() {
		target = null;
	}

	public void tick() {
		if (target == null)
			return;
		double step = mob.getMovementSpeed() * speedModifier;
		if (step <= 0)
			return;
		double dx = target.f_82479_ - mob.m_20185_(), dz = target.f_82481_ - mob.m_20189_();
		double distance = Math.sqrt(dx * dx + dz * dz);
		mob.faceTowards(target.f_82479_, target.f_82481_);
		if (distance <= step) {
			mob.setPos(target.f_82479_, mob.m_20186_(), target.f_82481_);
			target = null;
		} else {
			mob.setPos(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
		}
	}
}
