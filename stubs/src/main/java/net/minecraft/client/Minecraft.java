// Host stand-in (Minecraft): the client of the single-player game. Each tick it copies the server's entities into its
// level, fires the local player's tick events, ticks its particles and draws a frame: every entity's renderer, then
// the GUI events. It hears the sounds the server sends and those played on its level.
package net.minecraft.client;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer player;
	public ClientLevel level;
	public final Font font = new Font();
	private final MinecraftServer server;
	private final ClientPacketListener connection = new ClientPacketListener();
	private final Set<Object> reported = new HashSet<>();
	private final Map<ResourceLocation, Map<String, Double>> animations = new HashMap<>();
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final Map<String, JsonObject> soundDefinitions = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();
	private final Map<ParticleType<?>, Integer> spawnedThisTick = new LinkedHashMap<>();
	private final Set<String> soundsPlaying = new HashSet<>();
	public List<String> hud = List.of();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Minecraft(MinecraftServer server) throws Exception {
		instance = this;
		this.server = server;
		level = new ClientLevel(server.overworld());
		ServerPlayer serverPlayer = server.getPlayer();
		player = new LocalPlayer(level, serverPlayer.m_36316_());
		player.setId(serverPlayer.getId());
		level.getEntityMap().put(player.getId(), player);
		RegisterParticleProvidersEvent particleEvent = new RegisterParticleProvidersEvent();
		EntityRenderersEvent.RegisterRenderers rendererEvent = new EntityRenderersEvent.RegisterRenderers();
		for (ModLoader.LoadedMod mod : server.getMods()) {
			mod.modBus().post(particleEvent);
			mod.modBus().post(rendererEvent);
		}
		for (Map.Entry<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> e : particleEvent.registrations.entrySet()) {
			List<TextureAtlasSprite> sprites = sprites(ForgeRegistries.PARTICLE_TYPES.getKey(e.getKey()));
			providers.put(e.getKey(), e.getValue().create(random -> sprites.get(random.nextInt(sprites.size()))));
		}
		rendererEvent.providers.forEach((type, provider) -> renderers.put(type, ((EntityRendererProvider) provider).create(new EntityRendererProvider.Context())));
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	public void log(String line) {
		MinecraftServer.log("[client] " + line);
	}

	/**
	 * Assets come from the classpath, where the game loads them through its resource manager and
	 * resource packs.
	 */
	public static URL resource(ResourceLocation location) {
		return Thread.currentThread().getContextClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath());
	}

	private static JsonObject json(URL url) throws Exception {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public boolean requireResource(ResourceLocation location) {
		if (resource(location) != null)
			return true;
		if (reported.add(location))
			log("ERROR missing resource " + location);
		return false;
	}

	private List<TextureAtlasSprite> sprites(ResourceLocation particle) throws Exception {
		URL definition = resource(new ResourceLocation(particle.getNamespace(), "particles/" + particle.getPath() + ".json"));
		if (definition == null)
			throw new IllegalStateException("Missing particle definition for " + particle);
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		for (JsonElement texture : json(definition).getAsJsonArray("textures")) {
			ResourceLocation name = new ResourceLocation(texture.getAsString());
			requireResource(new ResourceLocation(name.getNamespace(), "textures/particle/" + name.getPath() + ".png"));
			sprites.add(new TextureAtlasSprite(name));
		}
		return sprites;
	}

	/** The animation lengths, in seconds by name, of a GeckoLib animation file. */
	public Map<String, Double> animationLengths(ResourceLocation location) {
		return animations.computeIfAbsent(location, key -> {
			Map<String, Double> lengths = new HashMap<>();
			if (requireResource(key))
				try {
					for (Map.Entry<String, JsonElement> e : json(resource(key)).getAsJsonObject("animations").entrySet()) {
						JsonObject animation = e.getValue().getAsJsonObject();
						lengths.put(e.getKey(), animation.has("animation_length") ? animation.get("animation_length").getAsDouble() : 0);
					}
				} catch (Exception ex) {
					log("ERROR cannot read " + key + ": " + ex);
				}
			return lengths;
		});
	}

	/** Plays a sound the client hears, looked up in its namespace's sounds.json. */
	public void playSound(ResourceLocation sound, SoundSource source) {
		JsonObject definitions = soundDefinitions.computeIfAbsent(sound.getNamespace(), ns -> {
			URL url = resource(new ResourceLocation(ns, "sounds.json"));
			try {
				JsonObject json = url == null ? new JsonObject() : json(url);
				for (Map.Entry<String, JsonElement> event : json.entrySet())
					for (JsonElement file : event.getValue().getAsJsonObject().getAsJsonArray("sounds")) {
						ResourceLocation name = new ResourceLocation(file.isJsonObject() ? file.getAsJsonObject().get("name").getAsString() : file.getAsString());
						if (resource(new ResourceLocation(name.getNamespace(), "sounds/" + name.getPath() + ".ogg")) == null)
							log("WARN File " + name + " does not exist, cannot add it to event " + ns + ":" + event.getKey());
					}
				return json;
			} catch (Exception e) {
				log("WARN cannot read sounds.json of " + ns + ": " + e);
				return new JsonObject();
			}
		});
		if (!definitions.has(sound.getPath())) {
			log("WARN Missing sound for event: " + sound);
			return;
		}
		// No audio is played: the sound is only logged and recorded so that stopSound can match
		// its name.
		log("hears " + sound + " " + source);
		soundsPlaying.add(sound.toString());
	}

	public void stopSound(String sound) {
		if (soundsPlaying.remove(sound))
			log("stopped " + sound);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
		// The game's particle engine skips a type with no provider silently; this stub logs it,
		// once per type, and its particle list has no cap per render type.
		ParticleProvider provider = providers.get(options.getType());
		if (provider == null) {
			if (reported.add(options.getType()))
				log("ERROR no particle provider for " + ForgeRegistries.PARTICLE_TYPES.getKey(options.getType()));
			return;
		}
		Particle particle = provider.createParticle(options, level, x, y, z, xd, yd, zd);
		if (particle != null) {
			particles.add(particle);
			spawnedThisTick.merge(options.getType(), 1, Integer::sum);
		}
	}

	/** A particle burst the server sent: each one scattered by the offsets, moving at a random speed. */
	public void addParticles(ParticleOptions options, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
		RandomSource random = RandomSource.create();
		for (int i = 0; i < count; i++)
			addParticle(options, x + gaussian(random) * xd, y + gaussian(random) * yd, z + gaussian(random) * zd, gaussian(random) * speed, gaussian(random) * speed,
					gaussian(random) * speed);
	}

	private static double gaussian(RandomSource random) {
		return Math.sqrt(-2 * Math.log(1 - random.nextDouble())) * Math.cos(2 * Math.PI * random.nextDouble());
	}

	public List<Particle> getParticles() {
		return particles;
	}

	/** Forgets the copies of the server's entities, as a client does when it joins the world anew. */
	public void reset() {
		level.getEntityMap().values().removeIf(e -> e != player);
	}

	/**
	 * The game's client learns of entities from spawn and update packets; here each tick copies
	 * them straight from the server's level and drops copies whose source is gone or removed.
	 */
	private void syncEntities() {
		Map<Integer, Entity> mine = level.getEntityMap();
		mine.values().removeIf(e -> e != player && (server.overworld().getEntity(e.getId()) == null || server.overworld().getEntity(e.getId()).isRemoved()));
		for (Entity source : server.overworld().getEntityMap().values()) {
			if (source.isRemoved())
				continue;
			Entity copy = mine.get(source.getId());
			if (copy == null) {
				Packet<?> packet = source.m_5654_();
				copy = packet instanceof PlayMessages.SpawnEntity spawn ? source.getType().createOnClient(spawn, level) : source.getType().create(level);
				copy.setId(source.getId());
				copy.moveTo(source.m_20185_(), source.m_20186_(), source.m_20189_(), source.getYRot(), source.getXRot());
				copy.setUUID(source.getUUID());
				mine.put(copy.getId(), copy);
			}
			copy.copyFrom(source);
		}
		connection.setPlayerInfo(player.m_36316_().getId(), new PlayerInfo(server.getPlayer().f_8941_.m_9290_()));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		syncEntities();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		for (Particle particle : List.copyOf(particles))
			particle.tick();
		particles.removeIf(p -> !p.isAlive());
		if (!spawnedThisTick.isEmpty()) {
			StringBuilder line = new StringBuilder("particles");
			spawnedThisTick.forEach((type, n) -> line.append(' ').append(ForgeRegistries.PARTICLE_TYPES.getKey(type)).append(" +").append(n));
			log(line.append(", alive ").append(particles.size()).toString());
			spawnedThisTick.clear();
		}
		// Each tick draws once with a fixed partial tick of 0.5, where the game draws frames apart
		// from ticks and interpolates between them.
		for (Entity entity : List.copyOf(level.getEntityMap().values())) {
			EntityRenderer renderer = renderers.get(entity.getType());
			if (renderer != null)
				renderer.render(entity, 0.5f);
			else if (!(entity instanceof Player) && reported.add(entity.getType()))
				log("ERROR no renderer for " + entity.getType().getId());
		}
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		hud = graphics.drawn;
	}
}
