/*
 * Keeps the shared Krampus spawn state current once per server tick. It records whether it is day
 * and whether the first day is over, then counts down the save-wide spawn timer. Just before the
 * timer runs out it rolls a new spawn chance, and when it reaches zero it draws a new random
 * delay. Each stored variable is synced right after it changes.
 */
package net.aldaro.krampusvx.procedures;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.krampusvx.configuration.KrampusConfigConfiguration;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

@Mod.EventBusSubscriber
public class KrampusSpawnTimerProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Only the overworld's END phase is handled, so the timer, which is kept once for the whole save, counts
		// down once per tick however many dimensions are loaded.
		if (event.phase == TickEvent.Phase.END && event.level.m_46472_() == Level.f_46428_) {
			execute(event, event.level);
		}
	}

	/**
	 * Entry point for callers that have no tick event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (world instanceof ServerLevel serverLevel) {
			LevelAccessor originalWorld = world;
			// The day flags are always taken from the overworld; the caller's level is restored
			// afterwards, so the timer below uses the level that was passed in.
			world = serverLevel.m_7654_().m_129880_(Level.f_46428_);
			if (world != null) {
				// IsDayTime is written and synced only when it differs from the level's day state,
				// so unchanged ticks send nothing.
				if (world instanceof Level _level && _level.m_46461_()
						&& !((KrampusVxModVariables.WorldVariables.get(world).IsDayTime))) {
					KrampusVxModVariables.WorldVariables.get(world).IsDayTime = true;
					KrampusVxModVariables.WorldVariables.get(world).syncData(world);
				} else if (!(world instanceof Level _level && _level.m_46461_())
						&& (KrampusVxModVariables.WorldVariables.get(world).IsDayTime)) {
					KrampusVxModVariables.WorldVariables.get(world).IsDayTime = false;
					KrampusVxModVariables.WorldVariables.get(world).syncData(world);
				}
				// Once the day counter passes 24000 ticks (one full day), HasOneDayPassed latches
				// true; nothing here clears it.
				if (world.m_8044_() > 24000 && !((KrampusVxModVariables.WorldVariables.get(world).HasOneDayPassed))) {
					KrampusVxModVariables.WorldVariables.get(world).HasOneDayPassed = true;
					KrampusVxModVariables.WorldVariables.get(world).syncData(world);
				}
			}
			world = originalWorld;
		}
		// With DONT_SPAWN_KM_ON_FIRST_DAY off, the countdown always runs; with it on, the timer
		// stays frozen until the first day has passed.
		if ((((KrampusConfigConfiguration.DONT_SPAWN_KM_ON_FIRST_DAY.get()) == true
				&& KrampusVxModVariables.WorldVariables.get(world).HasOneDayPassed
				|| ((KrampusConfigConfiguration.DONT_SPAWN_KM_ON_FIRST_DAY.get()) != true)))) {
			if ((KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer) > 0) {
				// Timer values 16 to 20 give five rerolls per cycle, and the last roll is the one
				// kept. At night the chance is drawn from 1 to KM_SPAWN_CHANCE inclusive, e.g.
				// 1..4 for a setting of 4; a setting of 1 or less gives 1.
				if ((KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer) <= 20
						&& (KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer) > 15
						&& !((KrampusVxModVariables.WorldVariables.get(world).IsDayTime))) {
					KrampusVxModVariables.WorldVariables.get(world).KMSpawnChance = (KrampusConfigConfiguration.KM_SPAWN_CHANCE
							.get()) <= 1 ? 1
									: Mth.m_216271_(
											RandomSource.m_216327_(), 1, (int) ((double) (KrampusConfigConfiguration.KM_SPAWN_CHANCE
													.get())));
					KrampusVxModVariables.WorldVariables.get(world).syncData(world);
				} else if ((KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer) <= 20
						&& (KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer) > 15
						&& (KrampusVxModVariables.WorldVariables.get(world).IsDayTime)) {
					// By day the upper bound doubles, so a setting of 4 gives 1..8.
					KrampusVxModVariables.WorldVariables.get(world).KMSpawnChance =(KrampusConfigConfiguration.KM_SPAWN_CHANCE
							.get()) <= 1 ? 1
									: Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (((double) ((KrampusConfigConfiguration.KM_SPAWN_CHANCE.get()) * 2))));
					KrampusVxModVariables.WorldVariables.get(world).syncData(world);
				}
				KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer = (KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer)
						- 1;
				KrampusVxModVariables.MapVariables.get(world).syncData(world);
			}
			// This check runs after the decrement, so the tick that reaches 0 also draws the next
			// delay.
			if ((KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer) == 0) {
				// The bounds are scaled by 20 ticks per second, e.g. 300 and 600 give 6000 to
				// 12000 ticks.
				KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer = Mth.m_216271_(RandomSource.m_216327_(),
						((int) (KrampusConfigConfiguration.KM_SPAWNTIME_MIN.get() * 20)),
						((int) (KrampusConfigConfiguration.KM_SPAWNTIME_MAX.get() * 20)));
				KrampusVxModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
