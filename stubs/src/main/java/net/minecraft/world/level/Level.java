// Host stand-in (Minecraft): a level over a flat stone ground (stone up to y 63, air above), with its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));
	public static final int GROUND = 63;
	public static final int MIN_Y = -64;
	protected final Map<BlockPos, BlockState> blocks;
	protected final Map<BlockPos, BlockEntity> blockEntities;
	protected final LevelData levelData;
	protected final RegistryAccess registryAccess;
	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
	protected ResourceKey<Level> dimension = f_46428_;

	protected Level(Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities, LevelData levelData, RegistryAccess registryAccess) {
		this.blocks = blocks;
		this.blockEntities = blockEntities;
		this.levelData = levelData;
		this.registryAccess = registryAccess;
	}

	public static Map<BlockPos, BlockState> newBlockMap() {
		return new HashMap<>();
	}

	public boolean m_46461_() {
		// Here it is day when day time modulo 24000 is below 13000; Minecraft judges day from how
		// dark the sky is, which weather also changes.
		return levelData.dayTime % 24000 < 13000;
	}

	public long m_46467_() {
		return levelData.gameTime;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public Holder<DamageType> damageType(ResourceKey<DamageType> key) {
		Registry<DamageType> registry = registryAccess.m_175515_(Registries.f_268580_);
		return registry.m_246971_(key);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return pos.getY() <= GROUND && pos.getY() >= MIN_Y ? Blocks.STONE.m_49966_() : Blocks.AIR.m_49966_();
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public boolean m_46861_(BlockPos pos) {
		for (int y = Math.max(pos.getY() + 1, MIN_Y); y <= topY(); y++)
			if (!m_8055_(new BlockPos(pos.getX(), y, pos.getZ())).isAir())
				return false;
		return true;
	}

	private int topY() {
		int top = GROUND;
		for (BlockPos pos : blocks.keySet())
			top = Math.max(top, pos.getY());
		return top;
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = topY(); y >= MIN_Y; y--) {
			BlockState state = m_8055_(new BlockPos(x, y, z));
			if (!state.isAir() && !state.m_204336_(net.minecraft.tags.BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				return y + 1;
		}
		return MIN_Y;
	}

	@Override
	public <T extends Entity> List<Entity> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		List<Entity> found = new ArrayList<>();
		for (Entity e : entities.values())
			if (!e.isRemoved() && clazz.isInstance(e) && e.getBoundingBox().intersects(area) && filter.test(clazz.cast(e)))
				found.add(e);
		return found;
	}

	public Map<Integer, Entity> getEntityMap() {
		return entities;
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	/**
	 * The body is empty, so no sound is played or sent; Minecraft's levels play the sound or send
	 * it to nearby players.
	 */
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(except, pos, sound, source, volume, pitch);
	}

	/**
	 * The body is empty here; in Minecraft the client plays the sound at that point.
	 */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
	}

	/**
	 * The body is empty, so the block is never ticked later; Minecraft schedules a block tick
	 * after the delay.
	 */
	public void scheduleTick(BlockPos pos, net.minecraft.world.level.block.Block block, int delay) {
	}

	/**
	 * The body is empty here; Minecraft uses this to send the block change to clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}
}
