/*
 * Checks what a chasing Krampus does to nearby blocks with the config's regeneration switch off
 * and on. chasingNextToGlass puts glass, a glass pane and stone around a Krampus at 10.5 64 10.5,
 * forces a chase and runs one tick. After that tick the two glass blocks are either gone or held
 * as regen blocks that later restore themselves.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.aldaro.krampusvx.entity.KrampusEntity;

class GlassTest {
	@TempDir
	Path dir;

	Host chasingNextToGlass(String regenerate) throws Exception {
		Host host = new Host(dir, "\"Regenerate Blocks If Broken By The Entity\" = " + regenerate).run("gamemode creative", "setblock 11 64 10 minecraft:glass",
				"setblock 9 65 10 minecraft:glass_pane", "setblock 10 66 11 minecraft:stone");
		KrampusEntity krampus = host.summon(10.5, 64, 10.5, 0);
		Host.set(krampus, KrampusEntity.DATA_ChaseAmountRandomizer, 5);
		Host.set(krampus, KrampusEntity.DATA_Chasing, true);
		return host.run("tick 1");
	}

	String block(Host host, int x, int y, int z) {
		// Answers a block's registry name, such as minecraft:air.
		return host.level().m_8055_(new BlockPos(x, y, z)).m_60734_().toString();
	}

	@Test
	void withoutRegenerationAChasingKrampusDestroysGlassAndPanesButNotStone() throws Exception {
		Host host = chasingNextToGlass("false");
		assertEquals("minecraft:air", block(host, 11, 64, 10));
		assertEquals("minecraft:air", block(host, 9, 65, 10));
		// Stone beside the Krampus survives the chase in both modes.
		assertEquals("minecraft:stone", block(host, 10, 66, 11));
		assertTrue(host.printed("level event 2001 at 11 64 10"));
	}

	@Test
	void withRegenerationTheGlassBecomesARegenBlockAndComesBack600TicksLater() throws Exception {
		Host host = chasingNextToGlass("true");
		assertEquals("krampus_vx:regen_block", block(host, 11, 64, 10));
		// Each regen block's block entity keeps the broken block's name in its persistent data,
		// plus an IsPane flag that is set only for the pane.
		assertEquals("minecraft:glass", host.level().m_7702_(new BlockPos(11, 64, 10)).getPersistentData().m_128461_("BlockName"));
		assertEquals("minecraft:glass_pane", host.level().m_7702_(new BlockPos(9, 65, 10)).getPersistentData().m_128461_("BlockName"));
		assertTrue(host.level().m_7702_(new BlockPos(9, 65, 10)).getPersistentData().m_128471_("IsPane"));
		assertFalse(host.level().m_7702_(new BlockPos(11, 64, 10)).getPersistentData().m_128471_("IsPane"));
		assertEquals("minecraft:stone", block(host, 10, 66, 11));
		Host.set(host.krampus(), KrampusEntity.DATA_Chasing, false);
		// The glass broke during the setup tick, so after 599 more ticks it is still a regen
		// block, and the 600th tick brings it back.
		host.run("tick 599");
		assertEquals("krampus_vx:regen_block", block(host, 11, 64, 10));
		host.run("tick 1");
		assertEquals("minecraft:glass", block(host, 11, 64, 10));
		assertEquals("minecraft:glass_pane", block(host, 9, 65, 10));
	}
}
