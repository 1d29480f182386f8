// Host stand-in (GeckoLib): asks its predicate each frame and plays the animation it sets, with the lengths of the
// animation file; a played-once animation stops after its length, a looped one starts over.
package software.bernie.geckolib.core.animation;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	private final String name;
	private final AnimationStateHandler<T> handler;
	private final Set<String> reported = new HashSet<>();
	private RawAnimation current;
	private RawAnimation requested;
	private State state = State.STOPPED;
	private boolean needsReset;
	private int stage;
	private double stageStart;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public State getAnimationState() {
		return state;
	}

	public void forceAnimationReset() {
		needsReset = true;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null)
			stop();
		else if (needsReset || !animation.equals(current))
			requested = animation;
	}

	public void stop() {
		current = null;
		requested = null;
		state = State.STOPPED;
	}

	/** One frame at the given tick; lengths are in seconds by animation name; log gets each change and error. */
	public void process(AnimationState<T> animationState, double tick, Map<String, Double> lengths, Consumer<String> log) {
		RawAnimation before = current;
		animationState.setController(this);
		if (handler.handle(animationState) == PlayState.STOP) {
			stop();
		} else if (requested != null) {
			String missing = requested.getStages().stream().map(RawAnimation.Stage::animationName).filter(n -> !lengths.containsKey(n)).findFirst().orElse(null);
			if (missing != null) {
				if (reported.add(missing))
					log.accept("ERROR Unable to find animation: " + missing);
				stop();
			} else {
				current = requested;
				requested = null;
				needsReset = false;
				state = State.RUNNING;
				stage = 0;
				stageStart = tick;
			}
		}
		if (current != null && state == State.RUNNING) {
			RawAnimation.Stage s = current.getStages().get(stage);
			if (tick - stageStart >= lengths.get(s.animationName()) * 20) {
				stageStart = tick;
				if (!s.loop() && ++stage >= current.getStages().size()) {
					stage--;
					state = State.STOPPED;
				}
			}
		}
		if (current != before)
			log.accept(name + ": " + (current == null ? "stopped" : current));
	}
}
