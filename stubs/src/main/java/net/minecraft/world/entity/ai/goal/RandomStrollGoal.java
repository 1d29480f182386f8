// Host stand-in (Minecraft): now and then walks to a random point within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
	private final PathfinderMob mob;
	private final double speedModifier;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		return mob.getRandom().nextInt(120) == 0;
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().isDone();
	}

	@Override
	public void start() {
		// The point keeps the mob's own height here; Minecraft picks a random reachable land
		// position.
		mob.m_21573_().m_26519_(mob.m_20185_() + mob.getRandom().nextInt(21) - 10, mob.m_20186_(), mob.m_20189_() + mob.getRandom().nextInt(21) - 10, speedModifier);
	}
}
