// Host stand-in (Minecraft): what procedures read and change in a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	boolean m_5776_();

	default boolean isClientSide() {
		return m_5776_();
	}

	BlockState m_8055_(BlockPos pos);

	default BlockState getBlockState(BlockPos pos) {
		return m_8055_(pos);
	}

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	default boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return m_7731_(pos, state, flags);
	}

	default boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).isAir();
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return m_46859_(pos);
	}

	boolean destroyBlock(BlockPos pos, boolean dropBlock);

	boolean m_46861_(BlockPos pos);

	int m_6924_(Heightmap.Types type, int x, int z);

	/** Typed as entities, so that the project's pattern matches on the result compile on Java 17. */
	<T extends Entity> List<Entity> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter);

	BlockEntity m_7702_(BlockPos pos);

	void m_46796_(int type, BlockPos pos, int data);

	LevelData m_6106_();

	default long m_8044_() {
		return m_6106_().dayTime;
	}

	void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd);

	RegistryAccess m_9598_();
}
