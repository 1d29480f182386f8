// Host stand-in (Minecraft): a goal that picks the mob's target; it lets go of a target it may no longer attack.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;

	protected TargetGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	public static boolean canAttack(Mob mob, LivingEntity target) {
		return target != null && target.m_6084_() && !(target instanceof Player p && (p.isCreative() || p.isSpectator()))
				&& mob.distanceTo(target) <= mob.getAttributeValue(Attributes.f_22277_);
	}

	@Override
	public boolean m_8045_() {
		return canAttack(mob, mob.m_5448_());
	}

	@Override
	public void stop() {
		mob.setTarget(null);
	}
}
