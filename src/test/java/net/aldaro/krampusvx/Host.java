/*
 * Starts a MinecraftServer over a temporary game folder after writing the given lines into the
 * mod's common config under the Krampus Config table, and keeps every line the server prints.
 * Tests drive it with console commands through run and find live Krampus entities in the
 * overworld's entity map. They read and write synced data through get and set, and search the log
 * with printed and count.
 */
package net.aldaro.krampusvx;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.aldaro.krampusvx.entity.KrampusEntity;

/** The stand-in host with the mod loaded in a fresh game folder; config lines go into the mod's config file first. */
class Host {
	/**
	 * Every printed line, in order. printed and count match by substring, so a shorter text
	 * matches more lines.
	 */
	final List<String> lines = new ArrayList<>();
	final MinecraftServer server;

	Host(Path dir, String... config) throws Exception {
		Files.createDirectories(dir.resolve("config"));
		// Written before the server is built so the mod reads these values on load; with no lines,
		// the table holds only its header.
		Files.writeString(dir.resolve("config/krampus_vx-common.toml"), "[\"Krampus Config\"]\n" + String.join("\n", config) + "\n");
		server = new MinecraftServer(dir, lines::add);
	}

	Host run(String... console) {
		// Each command is wrapped so that one that throws fails the test with the command text as
		// the message.
		for (String line : console)
			assertDoesNotThrow(() -> server.execute(line), line);
		return this;
	}

	ServerLevel level() {
		return server.overworld();
	}

	ServerPlayer player() {
		return server.getPlayer();
	}

	List<KrampusEntity> krampuses() {
		// Removed entities are left out, so after a reload krampus() gives the newly loaded one.
		return level().getEntityMap().values().stream().filter(e -> e instanceof KrampusEntity && !e.isRemoved()).map(KrampusEntity.class::cast).toList();
	}

	KrampusEntity krampus() {
		// Throws when no live Krampus exists.
		return krampuses().get(0);
	}

	/** Summons a Krampus and answers it. */
	KrampusEntity summon(double x, double y, double z, float yaw) {
		run("summon krampus_vx:krampus " + x + " " + y + " " + z + " " + yaw);
		return krampuses().get(krampuses().size() - 1);
	}

	static <T> T get(Entity krampus, EntityDataAccessor<T> key) {
		return krampus.m_20088_().m_135370_(key);
	}

	static <T> void set(Entity krampus, EntityDataAccessor<T> key, T value) {
		krampus.m_20088_().m_135381_(key, value);
	}

	boolean printed(String text) {
		return lines.stream().anyMatch(l -> l.contains(text));
	}

	long count(String text) {
		return lines.stream().filter(l -> l.contains(text)).count();
	}
}
