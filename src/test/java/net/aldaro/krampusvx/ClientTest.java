/*
 * Checks what the client side shows. The dev-overlay test compares the client's hud list of drawn
 * labels, and the chase test inspects the live particle list and the printed client sound lines.
 * The render tests look for the movement animation names logged for the Krampus, and the last
 * three tests also require that no ERROR line was printed.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.aldaro.krampusvx.client.particle.Snow1Particle;
import net.aldaro.krampusvx.client.particle.Snow4Particle;
import net.aldaro.krampusvx.entity.KrampusEntity;
import net.aldaro.krampusvx.network.KrampusVxModVariables.MapVariables;

class ClientTest {
	@TempDir
	Path dir;

	@Test
	void theDevOverlayDrawsTheFiveSyncedLabelsWhileItIsOn() throws Exception {
		Host host = new Host(dir).run("tick 1");
		// With the overlay flag off, one tick draws nothing.
		assertEquals(List.of(), Minecraft.m_91087_().hud);
		// Time 14000 is night, which is why Is Day reads false.
		host.run("/krampus_vx: dev_overlay true", "time 14000", "tick 1");
		// Labels are drawn at x 6, each 12 below the last starting from y 6. The Spawn Timer is
		// read back from the map variables because it keeps counting.
		assertEquals(List.of("Event Timer: 2 @6,6", "One Day Passed: false @6,18", "Is Day: false @6,30", "Spawn Chance: 0.0 @6,42",
				"Spawn Timer: " + MapVariables.get(host.level()).KrampusSpawnTimer + " @6,54"), Minecraft.m_91087_().hud);
		host.run("/krampus_vx: dev_overlay false", "tick 1");
		assertEquals(List.of(), Minecraft.m_91087_().hud);
	}

	@Test
	void aChasingKrampusBringsSnowAndTheChaseTrackAndSnow1EndsOnTheGround() throws Exception {
		// Spawn time 1000 keeps a naturally spawned Krampus out of the 200 ticks.
		Host host = new Host(dir, "\"Krampus Spawntime Min\" = 1000.0", "\"Krampus Spawntime Max\" = 1000.0").run("gamemode adventure");
		KrampusEntity krampus = host.summon(0.5, 64, 40.5, 180);
		Host.set(krampus, KrampusEntity.DATA_ChaseAmountRandomizer, 5);
				// The randomizer is set before the Chasing flag, the same order GlassTest and
				// KrampusTest use.
				Host.set(krampus, KrampusEntity.DATA_Chasing, true);
		host.run("tick 1");
		assertTrue(host.printed("[client] hears krampus_vx:music.krampus_chase RECORDS"));
		// Together with the first tick, 200 ticks of chase give the snow time to reach the ground.
		host.run("tick 199");
		List<Particle> particles = Minecraft.m_91087_().getParticles();
		assertTrue(particles.stream().anyMatch(p -> p instanceof Snow1Particle), "snow 1 falls");
		// A Snow1 particle is gone once it lands, whereas Snow4 particles stay on the ground.
		assertFalse(particles.stream().anyMatch(p -> p instanceof Snow1Particle && p.isOnGround()), "snow 1 ends on landing");
		assertTrue(particles.stream().anyMatch(p -> p instanceof Snow4Particle && p.isOnGround()), "other snow settles");
		assertFalse(host.printed("ERROR"));
	}

	@Test
	void theKrampusRendersAndItsMovementControllerFollowsItsState() throws Exception {
		Host host = new Host(dir).run("tp 0.5 64 0.5 180 0");
		KrampusEntity krampus = host.summon(0.5, 64, 100.5, 180);
		host.run("tick 2");
		assertTrue(host.printed("krampus_vx:krampus movement: krampus.animation.idle"));
		// AI 2 with a walk target of Dev moves the Krampus, so its controller switches to walk.
		Host.set(krampus, KrampusEntity.DATA_AI, 2);
		Host.set(krampus, KrampusEntity.DATA_WalkTarget, "Dev");
		host.run("tick 5");
		assertTrue(host.printed("krampus_vx:krampus movement: krampus.animation.walk"));
		// A bag counter of 50 is below the 96 at which the climb-out begins, so frombag plays.
		Host.set(krampus, KrampusEntity.DATA_IsInBag, 50);
		host.run("tick 2");
		assertTrue(host.printed("krampus_vx:krampus movement: krampus.animation.frombag"));
		assertFalse(host.printed("ERROR"));
	}

	@Test
	void theChickenRenders() throws Exception {
		Host host = new Host(dir).run("summon krampus_vx:chicken 3 64 3", "tick 2");
		// After the chicken is summoned, the client level holds two entities.
		assertEquals(2, Minecraft.m_91087_().level.getEntityMap().size());
		assertFalse(host.printed("ERROR"));
	}
}
