// Host stand-in (Minecraft): a dimension on the server: block changes, entities, sounds, particles and saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}

	public ServerLevel(MinecraftServer server, LevelData levelData, RegistryAccess registryAccess, ResourceKey<Level> dimension) {
		super(newBlockMap(), new java.util.HashMap<>(), levelData, registryAccess);
		this.server = server;
		this.dimension = dimension;
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public java.util.Map<BlockPos, BlockState> sharedBlocks() {
		return blocks;
	}

	public java.util.Map<BlockPos, net.minecraft.world.level.block.entity.BlockEntity> sharedBlockEntities() {
		return blockEntities;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public static String at(double x, double y, double z) {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
	}

	public boolean addFreshEntity(Entity entity) {
		// Always returns true and posts no EntityJoinLevelEvent; Forge's server level fires that
		// event and refuses an entity whose UUID is already present.
		entities.put(entity.getId(), entity);
		MinecraftServer.log("[server] + " + entity.describe() + " at " + at(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
		return true;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags argument is ignored, so no neighbour updates happen here as Minecraft's flag 1
		// would cause.
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60734_() instanceof EntityBlock entityBlock)
			blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		MinecraftServer.log("[server] block " + pos + " " + old.m_60734_() + " -> " + state.m_60734_());
		state.m_60734_().onPlace(state, this, pos, old, false);
		return true;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		// dropBlock is ignored: nothing drops, unlike Minecraft, which drops the block's loot when
		// it is true.
		BlockState state = m_8055_(pos);
		if (state.isAir())
			return false;
		m_46796_(2001, pos, Block.m_49956_(state));
		return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) {
		MinecraftServer.log("[server] level event " + type + " at " + pos + " data " + data);
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
		MinecraftServer.log("[server] particles " + ForgeRegistries.PARTICLE_TYPES.getKey(particle.getType()) + " x" + count + " at " + at(x, y, z));
		server.sendParticles(particle, x, y, z, count, xd, yd, zd, speed);
		return 1;
	}

	@Override
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		MinecraftServer.log("[server] sound " + sound.getLocation() + " " + source + " at " + pos + " volume " + volume + " pitch " + pitch);
		server.broadcastSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		// A second tick for the same position and block is kept as well, so the block ticks twice;
		// Minecraft drops such a duplicate while one is pending.
		scheduledTicks.add(new ScheduledTick(pos, block, levelData.gameTime + delay));
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		// the other dimensions share the overworld's time and leave it to the overworld to advance
		if (dimension == f_46428_) {
			levelData.gameTime++;
			levelData.dayTime++;
		}
		for (ScheduledTick due : List.copyOf(scheduledTicks))
			if (due.time <= levelData.gameTime) {
				scheduledTicks.remove(due);
				if (m_8055_(due.pos).m_60734_() == due.block)
					due.block.tick(m_8055_(due.pos), this, due.pos, RandomSource.create());
			}
		for (Entity entity : List.copyOf(entities.values()))
			if (!(entity instanceof Player) && !entity.isRemoved()) {
				entity.setOldPos();
				entity.tick();
			}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}

	public void purgeRemoved() {
		entities.values().removeIf(Entity::isRemoved);
	}
}
