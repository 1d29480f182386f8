/*
 * Checks that loading the mod registers its blocks, snow particles, chase music and chicken entity
 * in the Forge registries. It also checks that a summoned Krampus starts at 120 health and that
 * values from the config file reach the spawn timer.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

class LoadingTest {
	@TempDir
	Path dir;

	@Test
	void theModLoadsAndRegistersItsContent() throws Exception {
		Host host = new Host(dir);
		for (String block : new String[] {"regen_block", "krampus_ice", "krampus_basalt"})
			assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("krampus_vx", block)), block);
		for (String particle : new String[] {"snow_1", "snow_2", "snow_3", "snow_4"})
			assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("krampus_vx", particle)), particle);
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx", "music.krampus_chase")));
		assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("krampus_vx", "chicken")));
		assertEquals(120, host.summon(5, 64, 5, 0).getHealth());
	}

	@Test
	void theConfigFilesValuesReachTheSpawnTimer() throws Exception {
		Host host = new Host(dir, "\"Krampus Spawntime Min\" = 2.0", "\"Krampus Spawntime Max\" = 2.0").run("tick 1");
		// Spawn time 2.0 both ways gives a timer of 40 after one tick, which is 20 ticks per unit.
		assertEquals(40, KrampusVxModVariables.MapVariables.get(host.level()).KrampusSpawnTimer);
		// Loading writes entries missing from the file back with their defaults.
		assertTrue(Files.readString(dir.resolve("config/krampus_vx-common.toml")).contains("\"Chase Music\" = true"), "missing entries are written with their defaults");
	}
}
