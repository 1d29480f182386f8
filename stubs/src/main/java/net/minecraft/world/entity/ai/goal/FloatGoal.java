// Host stand-in (Minecraft): keeps a mob afloat in water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return mob.m_20072_();
	}

	@Override
	public void tick() {
		mob.setPos(mob.m_20185_(), mob.m_20186_() + 0.04, mob.m_20189_());
	}
}
