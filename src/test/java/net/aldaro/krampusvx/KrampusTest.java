/*
 * Tests the Krampus entity on its own. It covers the damage types it ignores, the sounds and delay
 * of its death, and the freezing a chase brings to a nearby player. It also covers the ice and
 * basalt left on water and lava, walking in an AI mode, and survival of its synced data and the
 * mod's saved variables across a reload.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.aldaro.krampusvx.entity.KrampusEntity;
import net.aldaro.krampusvx.network.KrampusVxModVariables;
import net.aldaro.krampusvx.network.KrampusVxModVariables.MapVariables;

class KrampusTest {
	@TempDir
	Path dir;

	@Test
	void itIgnoresFiveDamageTypesAndDiesOfOthersLeavingAfter71Ticks() throws Exception {
		Host host = new Host(dir);
		KrampusEntity krampus = host.summon(5.5, 64, 5.5, 0);
		int id = krampus.getId();
		for (String type : new String[] {"cactus", "falling_anvil", "dragon_breath", "wither", "wither_skull"})
			host.run("hurt " + id + " 50 " + type);
		assertEquals(120, krampus.getHealth());
		// Untyped damage of 200 exceeds the 120 health and kills it at once.
		host.run("hurt " + id + " 200");
		assertTrue(krampus.m_21224_());
		// All five lines are printed at death, before any tick runs.
		for (String line : new String[] {"command /stopsound @a * krampus_vx:music.krampus_chase", "sound krampus_vx:music.krampus_chase_end RECORDS",
				"sound krampus_vx:entity.krampus.portal_open", "sound krampus_vx:entity.krampus.portal_enter", "sound krampus_vx:entity.krampus.portal_close"})
			assertTrue(host.printed(line), line);
		// Seventy ticks later it is still present; it is removed on the 71st.
		host.run("tick 70");
		assertFalse(krampus.isRemoved());
		host.run("tick 1");
		assertTrue(krampus.isRemoved());
	}

	@Test
	void aPlayerNearAChasingKrampusIsFlaggedFreezesAndTakesFreezeDamage() throws Exception {
		Host host = new Host(dir, "\"Krampus Spawntime Min\" = 1000.0", "\"Krampus Spawntime Max\" = 1000.0");
		KrampusEntity krampus = host.summon(0.5, 64, 20.5, 180);
		krampus.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100000, 200, false, false));
		Host.set(krampus, KrampusEntity.DATA_ChaseAmountRandomizer, 5);
		Host.set(krampus, KrampusEntity.DATA_Chasing, true);
		int frozen = 0;
		for (int i = 0; i < 40; i++)
			frozen = Math.max(frozen, host.run("tick 1").player().m_146888_());
		assertTrue(host.player().getCapability(KrampusVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).KrampusChaseInRange);
		// Within 30 blocks the freeze builds but stays below 141, and no freeze damage is dealt.
		assertTrue(frozen > 0 && frozen < 141, "freezing within 30 blocks: " + frozen);
		assertFalse(host.printed("krampus_freeze_damage"));
		// Moving the player to z -25.5 puts it 46 blocks from the Krampus at z 20.5.
		host.run("tp 0.5 64 -25.5");
		for (int i = 0; i < 400 && !host.printed("krampus_freeze_damage"); i++)
			host.run("tick 1");
		// Waits up to 400 ticks for freeze damage of 4.0, after which the freeze value stands at
		// 141.
		assertTrue(host.printed("Dev hurt by krampus_vx:krampus_freeze_damage for 4.0"));
		assertEquals(141, host.player().m_146888_());
	}

	@Test
	void theWalkersTurnWaterAndLavaUnderAKrampus() throws Exception {
		// Around the Krampus's block at x 0, z 5, three liquids turn over: the water directly
		// below, the lava two east and the lava one diagonal away. The water two east and two
		// south, a corner of the five-by-five square, stays.
		Host host = new Host(dir).run("setblock 0 63 5 minecraft:water", "setblock 2 63 5 minecraft:lava", "setblock 2 63 7 minecraft:water", "setblock -1 63 4 minecraft:lava");
		host.summon(0.5, 64, 5.5, 0);
		host.run("tick 1");
		assertEquals("krampus_vx:krampus_ice", host.level().m_8055_(new BlockPos(0, 63, 5)).m_60734_().toString());
		assertEquals("krampus_vx:krampus_basalt", host.level().m_8055_(new BlockPos(2, 63, 5)).m_60734_().toString());
		assertEquals("krampus_vx:krampus_basalt", host.level().m_8055_(new BlockPos(-1, 63, 4)).m_60734_().toString());
		assertEquals("minecraft:water", host.level().m_8055_(new BlockPos(2, 63, 7)).m_60734_().toString(), "the corners stay");
	}

	@Test
	void anAiModeWalksTheKrampusTowardItsWalkTarget() throws Exception {
		Host host = new Host(dir).run("tp 0.5 64 0.5 180 0");
		KrampusEntity krampus = host.summon(0.5, 64, 100.5, 180);
		Host.set(krampus, KrampusEntity.DATA_AI, 2);
		Host.set(krampus, KrampusEntity.DATA_WalkTarget, "Dev");
		host.run("tick 20");
		// Going from z 100.5 to about 96.5 in 20 ticks is 0.2 blocks a tick, straight along Z.
		assertEquals(96.5, krampus.m_20189_(), 0.3);
		assertEquals(0.5, krampus.m_20185_(), 1e-6);
	}

	@Test
	void theKrampusDataAndTheVariablesSurviveReload() throws Exception {
		Host host = new Host(dir).run("/krampus_vx: dev_overlay true", "tick 1");
		KrampusEntity krampus = host.summon(10.5, 64, 12.5, 90);
		Host.set(krampus, KrampusEntity.DATA_AI, 5);
		Host.set(krampus, KrampusEntity.DATA_GrabTarget, "Dev");
		Host.set(krampus, KrampusEntity.DATA_Chasing, true);
		// The timer is read before the reload so its saved value can be compared afterwards.
		double timer = MapVariables.get(host.level()).KrampusSpawnTimer;
		host.run("reload");
		KrampusEntity loaded = host.krampus();
		// Reload removes the live entity and loads a new object with the same UUID, data and
		// position.
		assertTrue(loaded != krampus && krampus.isRemoved());
		assertEquals(5, Host.get(loaded, KrampusEntity.DATA_AI));
		assertEquals("Dev", Host.get(loaded, KrampusEntity.DATA_GrabTarget));
		assertTrue(Host.get(loaded, KrampusEntity.DATA_Chasing));
		assertEquals(krampus.getUUID(), loaded.getUUID());
		assertEquals(12.5, loaded.m_20189_());
		assertTrue(MapVariables.get(host.level()).ShowKrampusDevOverlay);
		assertEquals(timer, MapVariables.get(host.level()).KrampusSpawnTimer);
	}
}
