// Host stand-in (Minecraft): the client of the single-player game.
package net.minecraft.client;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer player;
	public ClientLevel level;
	private final ClientPacketListener connection = new ClientPacketListener();
	private final Set<ResourceLocation> reported = new HashSet<>();
	private final Map<ResourceLocation, Map<String, Double>> animations = new HashMap<>();

	public static Minecraft m_91087_() {
		return instance;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	public void log(String line) {
		MinecraftServer.log("[client] " + line);
	}

	public static URL resource(ResourceLocation location) {
		return Thread.currentThread().getContextClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath());
	}

	public boolean requireResource(ResourceLocation location) {
		if (resource(location) != null)
			return true;
		if (reported.add(location))
			log("ERROR missing resource " + location);
		return false;
	}

	/** The animation lengths, in seconds by name, of a GeckoLib animation file. */
	public Map<String, Double> animationLengths(ResourceLocation location) {
		return animations.computeIfAbsent(location, key -> {
			Map<String, Double> lengths = new HashMap<>();
			if (requireResource(key))
				try (Reader reader = new InputStreamReader(resource(key).openStream(), StandardCharsets.UTF_8)) {
					for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations").entrySet()) {
						JsonObject animation = e.getValue().getAsJsonObject();
						lengths.put(e.getKey(), animation.has("animation_length") ? animation.get("animation_length").getAsDouble() : 0);
					}
				} catch (Exception ex) {
					log("ERROR cannot read " + key + ": " + ex);
				}
			return lengths;
		});
	}
}
