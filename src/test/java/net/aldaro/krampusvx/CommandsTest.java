/*
 * Runs the mod's commands from the console as the player and checks their effect. It covers the
 * dev_overlay flag in the map variables and its refusals, and what the two set_nearest_krampus
 * commands write into Krampus data.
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

class CommandsTest {
	@TempDir
	Path dir;

	@Test
	void devOverlaySetsTheFlagAndIsRefusedWithoutItsValueOrToANonOperator() throws Exception {
		Host host = new Host(dir).run("/krampus_vx: dev_overlay true");
		assertTrue(MapVariables.get(host.level()).ShowKrampusDevOverlay);
		// Without its value, the command stops at a node with nothing to run, so the dispatcher
		// reports Unknown command and the flag stays true.
		host.run("/krampus_vx: dev_overlay");
		assertTrue(host.printed("[chat] Unknown command"));
		assertTrue(MapVariables.get(host.level()).ShowKrampusDevOverlay);
		// The bool argument rejects maybe with its Invalid bool message; false then parses and
		// clears the flag.
		host.run("/krampus_vx: dev_overlay maybe", "/krampus_vx: dev_overlay false");
		assertTrue(host.printed("Invalid bool"));
		assertFalse(MapVariables.get(host.level()).ShowKrampusDevOverlay);
		// After deop, the literal's requirement fails, so the root has no match and a second
		// Unknown command is printed.
		host.run("deop", "/krampus_vx: dev_overlay true");
		assertEquals(2, host.count("[chat] Unknown command"), "refused to a player who is no operator");
		assertFalse(MapVariables.get(host.level()).ShowKrampusDevOverlay);
	}

	@Test
	void theNearestKrampusGrabsThePlayerAndRunsOff() throws Exception {
		// With no Krampus present yet, the grab command does nothing; had it thrown, run would
		// have failed the test.
		Host host = new Host(dir).run("/krampus_vx: set_nearest_krampus_grab");
		KrampusEntity krampus = host.summon(5.5, 64, 5.5, 0);
		host.run("/krampus_vx: set_nearest_krampus_grab");
		assertEquals("Dev", Host.get(krampus, KrampusEntity.DATA_GrabTarget));
		assertEquals(401, Host.get(krampus, KrampusEntity.DATA_GrabbedPlayer));
		assertEquals(6, Host.get(krampus, KrampusEntity.DATA_AI));
		int runX = Host.get(krampus, KrampusEntity.DATA_RunAwayX), runZ = Host.get(krampus, KrampusEntity.DATA_RunAwayZ);
		// The run-away point lies within 100 blocks of the Krampus's block 5 on each axis.
		assertTrue(Math.abs(runX - 5) <= 100 && Math.abs(runZ - 5) <= 100);
		double before = Math.hypot(runX - krampus.m_20185_(), runZ - krampus.m_20189_());
		host.run("tick 10");
		boolean arrived = Math.floor(krampus.m_20185_()) == runX && Math.floor(krampus.m_20189_()) == runZ;
		// In 10 ticks it either reaches its run-away block or closes more than 4 blocks of the
		// gap.
		assertTrue(arrived || Math.hypot(runX - krampus.m_20185_(), runZ - krampus.m_20189_()) < before - 4, "runs toward its run-away point at speed 2.5");
	}

	@Test
	void theNearestKrampusGoesIntoItsBag() throws Exception {
		Host host = new Host(dir);
		// Only the nearer of the two Krampuses is bagged; the other keeps a counter of 0.
		KrampusEntity near = host.summon(5, 64, 5, 0), far = host.summon(50, 64, 50, 0);
		host.run("/krampus_vx: set_nearest_krampus_inbag");
		assertEquals(200, Host.get(near, KrampusEntity.DATA_IsInBag));
		assertEquals(0, Host.get(far, KrampusEntity.DATA_IsInBag));
	}
}
