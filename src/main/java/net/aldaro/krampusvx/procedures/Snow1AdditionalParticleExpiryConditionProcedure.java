/*
 * Expires the particle exactly when it touches the ground.
 */
package net.aldaro.krampusvx.procedures;

public class Snow1AdditionalParticleExpiryConditionProcedure {
	public static boolean execute(boolean particleOnGround) {
		return particleOnGround;
	}
}
