/*
 * Tests the spawn logic that runs each world tick: the timer's countdown and reseed from the
 * config, the day and first-day flags, the first-day wait, and where and when a Krampus spawns.
 * host() uses spawn time 1.0 both ways, chance 1.0 and a maximum distance of 30.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.aldaro.krampusvx.entity.KrampusEntity;
import net.aldaro.krampusvx.network.KrampusVxModVariables.MapVariables;
import net.aldaro.krampusvx.network.KrampusVxModVariables.WorldVariables;

class SpawnTest {
	@TempDir
	Path dir;

	Host host(String... more) throws Exception {
		String[] config = {"\"Krampus Spawntime Min\" = 1.0", "\"Krampus Spawntime Max\" = 1.0", "\"Krampus Spawn Chance\" = 1.0", "\"Krampus Max Spawn Distance\" = 30.0"};
		// Lines passed in replace the whole default set rather than adding to it, so the first-day
		// test runs with no spawn time set.
		return new Host(dir, more.length > 0 ? more : config);
	}

	@Test
	void theWorldTickCountsTheTimerDownReseedsItRollsTheChanceAndKeepsTheDayFlags() throws Exception {
		Host host = host().run("gamemode creative", "tick 1");
		// Spawn time 1.0 gives 20 timer ticks.
		assertEquals(20, MapVariables.get(host.level()).KrampusSpawnTimer);
		assertTrue(WorldVariables.get(host.level()).IsDayTime);
		assertEquals(0, WorldVariables.get(host.level()).KMSpawnChance);
		host.run("tick 5");
		assertEquals(15, MapVariables.get(host.level()).KrampusSpawnTimer);
		assertEquals(1, WorldVariables.get(host.level()).KMSpawnChance);
		host.run("tick 15");
		// Fifteen more ticks bring 15 down to 0, where the timer is seeded again at 20.
		assertEquals(20, MapVariables.get(host.level()).KrampusSpawnTimer, "reseeded on reaching 0");
		host.run("time 13500", "tick 1");
		assertFalse(WorldVariables.get(host.level()).IsDayTime);
		assertFalse(WorldVariables.get(host.level()).HasOneDayPassed);
		// Passing tick 24000 sets HasOneDayPassed, and time 100 is day again.
		host.run("time 24001", "tick 1", "time 100", "tick 1");
		assertTrue(WorldVariables.get(host.level()).HasOneDayPassed);
		assertTrue(WorldVariables.get(host.level()).IsDayTime);
	}

	@Test
	void onTheFirstDayTheTimerWaitsWhenTheConfigSaysSo() throws Exception {
		Host host = host("\"Don't Spawn Krampus On First Day\" = true").run("tick 5");
		assertEquals(0, MapVariables.get(host.level()).KrampusSpawnTimer);
		host.run("time 24001", "tick 1");
		assertTrue(MapVariables.get(host.level()).KrampusSpawnTimer > 0);
	}

	@Test
	void aKrampusSpawnsNearThePlayerAtNightWhenTimerAndChanceAllow() throws Exception {
		Host host = host().run("time 14000", "tick 10");
		// The timer reads 20 after the first tick and 11 after the tenth; the spawn comes on the
		// 11th tick, when the timer reaches 10.
		assertTrue(host.krampuses().isEmpty(), "the timer is not yet down to 10");
		host.run("tick 1");
		KrampusEntity krampus = host.krampus();
		double distance = Math.hypot(krampus.m_20185_() - 0.5, krampus.m_20189_() - 0.5);
		// With a maximum distance of 30, the spawn lands 27 to 31 blocks from 0.5, 0.5, on the
		// ground at y 64.
		assertTrue(distance >= 27 && distance <= 31, "spawned at " + distance);
		assertEquals(64, krampus.m_20186_());
		assertTrue(Host.get(krampus, KrampusEntity.DATA_NaturallySpawned));
		host.run("tick 40");
		// Forty more ticks pass the next reseeded countdown without a second spawn.
		assertEquals(1, host.krampuses().size(), "no second Krampus while one is near");
	}

	@Test
	void noKrampusSpawnsWithin50BlocksOfAChicken() throws Exception {
		// Thirty ticks run past the 11th tick, when the other test's Krampus appears.
		Host host = host().run("summon krampus_vx:chicken 40 64 0", "time 14000", "tick 30");
		assertTrue(host.krampuses().isEmpty());
	}
}
