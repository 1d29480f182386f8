/*
 * Builds a debug label from the level's total game time modulo 12001, giving 0 to 12000.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.world.level.LevelAccessor;

public class ReturnEventTimerProcedure {
	public static String execute(LevelAccessor world) {
		return "Event Timer: " + world.m_6106_().m_6793_() % 12001;
	}
}
