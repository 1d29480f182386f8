/*
 * Exercises the Krampus's stalking, the freeze while it is looked at, the creep-then-chase
 * timeline, the grab and the bag states, each on a fresh Host. Each test summons a Krampus and
 * sometimes forces its synced data with Host.set. It then advances the world with tick commands
 * and reads entity data, positions and the printed log.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.aldaro.krampusvx.entity.KrampusEntity;

class ChaseTest {
	@TempDir
	Path dir;

	Host host() throws Exception {
		// SpawnTest and LoadingTest show 20 timer ticks per configured spawn unit, so 1000 gives a
		// 20000-tick timer and no natural spawn interferes. Equal minimum and maximum fix the
		// chase length, which the timing in the third test counts on.
		return new Host(dir, "\"Krampus Spawntime Min\" = 1000.0", "\"Krampus Spawntime Max\" = 1000.0", "\"Krampus Chase Time Min\" = 1.0", "\"Krampus Chase Time Max\" = 1.0");
	}

	@Test
	void itStalksASurvivalPlayerButNotACreativeOne() throws Exception {
		// Yaw 180 turns the player toward negative Z, away from the Krampus summoned at z 100.5,
		// so the Krampus is not held still by being looked at.
		Host host = host().run("tp 0.5 64 0.5 180 0");
		KrampusEntity krampus = host.summon(0.5, 64, 100.5, 0);
		host.run("tick 20");
		assertEquals("Dev", Host.get(krampus, KrampusEntity.DATA_WalkTarget));
		// Starting from z 100.5, staying under 97 means it covered at least 3.5 blocks in 20
		// ticks.
		assertTrue(krampus.m_20189_() < 97, "walks toward the player: " + krampus.m_20189_());
		host.run("gamemode creative", "tick 1");
		// One tick in creative is enough for the walk target to be cleared to the empty string.
		assertEquals("", Host.get(krampus, KrampusEntity.DATA_WalkTarget));
	}

	@Test
	void lookedAtWhileItSeesThePlayerItIsHeldStill() throws Exception {
		Host host = host();
		KrampusEntity krampus = host.summon(0.5, 64, 20.5, 180);
		Host.set(krampus, KrampusEntity.DATA_AI, 6);
		// The extra tick lets AI 6 take effect before the position baseline is read.
		host.run("tick 1");
		double z = krampus.m_20189_();
		host.run("tick 10");
		assertTrue(Host.get(krampus, KrampusEntity.DATA_IsBeingSeen) && Host.get(krampus, KrampusEntity.DATA_CanSeePlayer));
		// Exact equality: the Krampus may not move at all while it is looked at and sees the
		// player.
		assertEquals(z, krampus.m_20189_());
		// Turning the player to yaw 180 faces it away from the Krampus at z 20.5, so the Krampus
		// is no longer seen and must come more than a block closer within ten ticks.
		host.run("tp 0.5 64 0.5 180 0", "tick 10");
		assertFalse(Host.get(krampus, KrampusEntity.DATA_IsBeingSeen));
		assertTrue(krampus.m_20189_() < z - 1);
	}

	@Test
	void itCreepsThenChasesWithMusicHitsAndLeavesAfterItsChaseTime() throws Exception {
		Host host = host();
		KrampusEntity krampus = host.summon(0.5, 64, 10.5, 180);
		int ticks = 0;
		// The 200-tick bound turns a chase that never starts into a failed assertion instead of an
		// endless loop. Each waiting tick also checks that no chase music has been heard yet.
		for (; !Host.get(krampus, KrampusEntity.DATA_Chasing) && ticks < 200; ticks++) {
			assertEquals(0, host.count("hears krampus_vx:music.krampus_chase RECORDS"));
			host.run("tick 1");
		}
		// 102 is 1 tick to see the player, 1 to start creeping and 100 of creeping.
		assertEquals(102, ticks, "one tick to see, one to start creeping, then 100 ticks of creeping");
		assertEquals(1, host.count("hears krampus_vx:music.krampus_chase RECORDS"), "on the chase's first tick");
		// Sixty ticks into the chase, the player must have lost health and the swing animation
		// must have been printed.
		host.run("tick 60");
		assertTrue(host.player().getHealth() < 20, "hit");
		assertTrue(host.printed("krampus_vx:krampus attacking: krampus.animation.attack"), "the swing plays attack1 or attack2");
		// Bounded at 1400 ticks; the counter restarts here, after the 60 chase ticks already run.
		for (ticks = 0; !krampus.isRemoved() && ticks < 1400; ticks++)
			host.run("tick 1");
		assertEquals(1, host.count("hears krampus_vx:music.krampus_chase RECORDS"));
		assertEquals(1, host.count("hears krampus_vx:music.krampus_chase_end RECORDS"));
		assertTrue(host.player().m_21224_() && host.printed("movement: krampus.animation.finisher"), "the finisher once the chased player is dead");
		assertTrue(host.printed("sound krampus_vx:entity.krampus.portal_open") && host.printed("sound krampus_vx:entity.krampus.portal_close"));
		// A one-unit chase lasts 1200 ticks and 60 were spent above, so 1140 remain. Adding about
		// 60 ticks of leaving gives 1200, checked with a tolerance of 2.
		assertEquals(1200 - 60 + 60, ticks, 2, "the rest of the minute, then 59 ticks through the portal");
	}

	@Test
	void inAi6ItGrabsTheStalkedPlayerOnReachingIt() throws Exception {
		Host host = host().run("tp 0.5 64 0.5 180 0");
		KrampusEntity krampus = host.summon(0.5, 64, 8.5, 180);
		Host.set(krampus, KrampusEntity.DATA_AI, 6);
		// Stops ticking on the first tick the grab is written, or after 60 ticks.
		for (int i = 0; i < 60 && Host.get(krampus, KrampusEntity.DATA_GrabbedPlayer) == 0; i++)
			host.run("tick 1");
		assertEquals(401, Host.get(krampus, KrampusEntity.DATA_GrabbedPlayer));
		assertEquals("Dev", Host.get(krampus, KrampusEntity.DATA_GrabTarget));
		// The Krampus started at z 8.5, so it must have closed at least 6 blocks toward the player
		// at z 0.5.
		assertTrue(krampus.m_20189_() <= 2.5, "within the 4-block box: " + krampus.m_20189_());
	}

	@Test
	void inTheBagItClimbsOutAfter200Ticks() throws Exception {
		Host host = host();
		KrampusEntity krampus = host.summon(0.5, 64, 10.5, 180);
		// IsInBag starts at 200 and counts down, so 103 ticks leave 97, which still shows the
		// plain bag idle.
		host.run("/krampus_vx: set_nearest_krampus_inbag", "tick 103");
		assertEquals(97, Host.get(krampus, KrampusEntity.DATA_IsInBag));
		assertEquals("krampus.animation.idlebag", Host.get(krampus, KrampusEntity.DATA_IdleAnimation));
		assertFalse(Host.get(krampus, KrampusEntity.DATA_PlayEventAnimation));
		// With 96 left, the climb-out event animation starts; these are the 96 ticks the bag
		// procedure's comment names.
		host.run("tick 1");
		assertEquals("krampus.animation.frombag", Host.get(krampus, KrampusEntity.DATA_EventAnimation));
		assertTrue(Host.get(krampus, KrampusEntity.DATA_PlayEventAnimation));
		assertEquals(0, Host.get(krampus, KrampusEntity.DATA_CreepTime), "no creeping in the bag");
		// The remaining 96 ticks bring the counter to 0, which ends the event animation.
		host.run("tick 96");
		assertEquals(0, Host.get(krampus, KrampusEntity.DATA_IsInBag));
		assertFalse(Host.get(krampus, KrampusEntity.DATA_PlayEventAnimation));
	}

	@Test
	void theGrabbedPlayerIsCarriedUntilTheKrampusLeaves() throws Exception {
		Host host = host();
		KrampusEntity krampus = host.summon(5.5, 64, 5.5, 0);
		host.run("/krampus_vx: set_nearest_krampus_grab", "tick 20");
		// Twenty ticks after the grab, the player sits within 0.51 blocks of the Krampus.
		assertEquals(0, host.player().distanceTo(krampus), 0.51);
		for (int i = 0; i < 500 && !krampus.isRemoved(); i++)
			host.run("tick 1");
		assertTrue(krampus.isRemoved());
		// Removal happens only once the Krampus stands in the column of its run-away X block.
		assertEquals((int) Host.get(krampus, KrampusEntity.DATA_RunAwayX), (int) Math.floor(krampus.m_20185_()), "left once in its run-away block");
		// At removal, the carried player shares the Krampus's last X and Z exactly.
		assertEquals(krampus.m_20185_(), host.player().m_20185_(), 1e-9);
		assertEquals(krampus.m_20189_(), host.player().m_20189_(), 1e-9);
		host.run("tick 5");
		// Five ticks after removal, nothing moves the player any more.
		assertEquals(krampus.m_20185_(), host.player().m_20185_(), 1e-9, "stays where it was last put");
	}
}
