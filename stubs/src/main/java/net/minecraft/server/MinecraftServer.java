// Host stand-in (Minecraft): a single-player server with an overworld, an empty nether that only ticks, and one player named Dev, driven by console lines.
package net.minecraft.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.DifficultyInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class MinecraftServer {
	private static MinecraftServer current;
	private final Consumer<String> out;
	private final List<ModLoader.LoadedMod> mods;
	private final LevelData levelData = new LevelData();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final ServerLevel overworld;
	private final ServerLevel nether;
	private final Commands commands = new Commands();
	private final ServerPlayer player;
	private final Minecraft client;

	public MinecraftServer(Path gameDir, Consumer<String> out) throws Exception {
		// Static state is reset first: the current server, entity ids, event bus listeners and mod
		// registry entries. A second server in the same process therefore starts without what an
		// earlier one left behind; Minecraft's server construction resets none of this.
		current = this;
		this.out = out;
		Entity.resetIds();
		MinecraftForge.EVENT_BUS.clear();
		ForgeRegistries.ALL.forEach(IForgeRegistry::clearModEntries);
		Blocks.register();
		mods = ModLoader.load(gameDir.resolve("config"));
		registryAccess.add(Registries.f_268580_, loadDamageTypes());
		overworld = new ServerLevel(this, levelData, registryAccess, Level.f_46428_);
		nether = new ServerLevel(this, levelData, registryAccess, Level.NETHER);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		player = new ServerPlayer(this, overworld, new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev"));
		player.moveTo(0.5, Level.GROUND + 1, 0.5, 0, 0);
		overworld.addFreshEntity(player);
		client = new Minecraft(this);
	}

	/**
	 * Vanilla keys are built in code here from their path, not read from data. From mod files only
	 * message_id is read, and a file in a subfolder of damage_type is skipped. Minecraft's loader
	 * also reads scaling, exhaustion and the other fields, and accepts nested paths.
	 */
	private static Registry<DamageType> loadDamageTypes() throws Exception {
		Registry<DamageType> registry = new Registry<>(Registries.f_268580_);
		for (ResourceKey<DamageType> key : DamageTypes.VANILLA)
			registry.register(key, new DamageType(key.location().getPath()));
		for (Map.Entry<String, URL> file : ModLoader.resources("data").entrySet()) {
			String[] parts = file.getKey().split("/");
			if (parts.length != 4 || !parts[2].equals("damage_type") || !parts[3].endsWith(".json"))
				continue;
			try (Reader reader = new InputStreamReader(file.getValue().openStream(), StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				registry.register(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5))),
						new DamageType(json.get("message_id").getAsString()));
			}
		}
		return registry;
	}

	public static MinecraftServer current() {
		return current;
	}

	public static void log(String line) {
		if (current != null)
			current.out.accept(line);
		else
			System.out.println(line);
	}

	public List<ModLoader.LoadedMod> getMods() {
		return mods;
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return key == Level.f_46428_ ? overworld : key == Level.NETHER ? nether : null;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	public Commands getCommands() {
		return commands;
	}

	/**
	 * Runs only when called, as the console's tick does; Forge's server loops by itself and posts
	 * a ServerTickEvent around each tick, which this does not.
	 */
	public void tick() {
		overworld.tick();
		nether.tick();
		player.setOldPos();
		player.tick();
		overworld.purgeRemoved();
		client.tick();
	}

	public boolean clientReceives(PacketDistributor.PacketTarget target) {
		if (target.distributor() == PacketDistributor.ALL)
			return true;
		return target.distributor() == PacketDistributor.PLAYER ? target.argument() == player : target.argument() == Level.f_46428_;
	}

	public void broadcastSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (except != player && player.m_20275_(x, y, z) <= Math.pow(volume > 1 ? 16 * volume : 16, 2))
			client.playSound(sound.getLocation(), source);
	}

	public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
		client.addParticles(particle, x, y, z, count, xd, yd, zd, speed);
	}

	public void stopSound(String id) {
		client.stopSound(id);
	}

	private Entity target(String word) {
		Entity entity = word.equals("player") ? player : overworld.getEntity(Integer.parseInt(word));
		if (entity == null)
			throw new IllegalArgumentException("No entity " + word);
		return entity;
	}

	private static byte[] bytes(CompoundTag tag) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		tag.write(new DataOutputStream(bytes));
		return bytes.toByteArray();
	}

	private static CompoundTag tag(byte[] bytes) throws IOException {
		return CompoundTag.read(new DataInputStream(new ByteArrayInputStream(bytes)));
	}

	/** Saves every entity, the player and the saved data to bytes and loads them back, as reopening the world does. */
	public void reload() throws IOException {
		List<byte[]> saved = new ArrayList<>();
		for (Entity entity : List.copyOf(overworld.getEntityMap().values())) {
			if (entity == player || entity.isRemoved())
				continue;
			CompoundTag tag = entity.saveWithoutId(new CompoundTag());
			tag.m_128359_("id", entity.getType().getId());
			saved.add(bytes(tag));
			entity.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
		}
		overworld.purgeRemoved();
		player.load(tag(bytes(player.saveWithoutId(new CompoundTag()))));
		overworld.getDataStorage().save();
		for (byte[] data : saved) {
			CompoundTag tag = tag(data);
			Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id"))).create(overworld);
			entity.load(tag);
			overworld.addFreshEntity(entity);
		}
	}

	/** Runs one console line; false once the line is "quit". */
	public boolean execute(String line) throws Exception {
		line = line.trim();
		if (line.isEmpty())
			return true;
		if (line.startsWith("/")) {
			commands.performPrefixedCommand(player.createCommandSourceStack(), line);
			return true;
		}
		String[] w = line.split("\\s+");
		switch (w[0]) {
			case "quit" -> {
				return false;
			}
			case "tick" -> {
				for (int i = Integer.parseInt(w[1]); i > 0; i--)
					tick();
			}
			case "time" -> levelData.dayTime = Long.parseLong(w[1]);
			case "tp" -> player.moveTo(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), w.length > 4 ? Float.parseFloat(w[4]) : player.getYRot(),
					w.length > 5 ? Float.parseFloat(w[5]) : player.getXRot());
			case "deop" -> player.permissionLevel = 0;
			case "gamemode" -> player.f_8941_.changeGameModeForPlayer(GameType.valueOf(w[1].toUpperCase()));
			case "summon" -> {
				EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(w[1]));
				if (type == null)
					throw new IllegalArgumentException("Unknown entity type " + w[1]);
				Entity entity = type.create(overworld);
				entity.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : 0, 0);
				if (entity instanceof Mob mob)
					mob.m_6518_(overworld, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
				overworld.addFreshEntity(entity);
			}
			case "setblock" -> {
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[4]));
				if (block == null)
					throw new IllegalArgumentException("Unknown block " + w[4]);
				overworld.m_7731_(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), block.m_49966_(), 3);
			}
			case "hurt" -> {
				ResourceLocation type = new ResourceLocation(w.length > 3 ? w[3] : "generic");
				boolean hurt = target(w[1]).m_6469_(new DamageSource(overworld.damageType(ResourceKey.m_135785_(Registries.f_268580_, type))), Float.parseFloat(w[2]));
				if (!hurt)
					log("[server] " + target(w[1]).describe() + " was not hurt by " + type);
			}
			case "kill" -> {
				Entity entity = target(w[1]);
				if (entity instanceof LivingEntity)
					entity.m_6469_(new DamageSource(overworld.damageType(DamageTypes.GENERIC_KILL)), Float.MAX_VALUE);
				else
					entity.m_146870_();
			}
			case "data" -> {
				Entity entity = target(w[1]);
				log("[server] " + entity.describe() + " " + entity.saveWithoutId(new CompoundTag()));
			}
			case "block" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
				BlockEntity blockEntity = overworld.m_7702_(pos);
				log("[server] block " + pos + " " + overworld.m_8055_(pos).m_60734_() + (blockEntity == null ? "" : " " + blockEntity.getPersistentData()));
			}
			case "entities" -> {
				for (Entity entity : overworld.getEntityMap().values())
					log("[server] " + entity.describe() + " at " + ServerLevel.at(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
							+ (entity instanceof LivingEntity living ? " health " + living.getHealth() : ""));
			}
			case "reload" -> {
				reload();
				client.reset();
			}
			case "hud" -> client.hud.forEach(text -> log("[client] hud " + text));
			default -> throw new IllegalArgumentException("Unknown console command: " + w[0]);
		}
		return true;
	}
}
