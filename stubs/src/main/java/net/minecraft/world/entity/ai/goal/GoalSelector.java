// Host stand-in (Minecraft): runs goals by priority; a goal takes a flag from a running goal of lower priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
	private static class WrappedGoal {
		final int priority;
		final Goal goal;
		boolean running;

		WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<WrappedGoal> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	public void tick() {
		for (WrappedGoal w : goals)
			if (w.running && !w.goal.m_8045_()) {
				w.running = false;
				w.goal.stop();
			}
		for (WrappedGoal w : goals) {
			if (w.running)
				continue;
			List<WrappedGoal> blocking = goals.stream().filter(o -> o.running && !Collections.disjoint(o.goal.getFlags(), w.goal.getFlags())).toList();
			// Unlike Minecraft, this stub never checks whether a running goal can be interrupted
			// before a higher-priority goal stops it.
			if (blocking.stream().anyMatch(o -> o.priority <= w.priority) || !w.goal.m_8036_())
				continue;
			for (WrappedGoal o : blocking) {
				o.running = false;
				o.goal.stop();
			}
			w.running = true;
			w.goal.start();
		}
		for (WrappedGoal w : goals)
			if (w.running)
				w.goal.tick();
	}
}
