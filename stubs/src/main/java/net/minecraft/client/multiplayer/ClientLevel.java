// Host stand-in (Minecraft): the client's level; it sees the server's blocks and holds copies of its entities.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	public ClientLevel(ServerLevel server) {
		super(server.sharedBlocks(), server.sharedBlockEntities(), server.m_6106_(), server.m_9598_());
	}

	@Override
	public boolean m_5776_() {
		return true;
	}

	/**
	 * Unlike the game's client level, which applies block changes locally, this one refuses them
	 * and returns false, so the shared server blocks stay as they are.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		return false;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		return false;
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) {
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
		Minecraft.m_91087_().addParticle(particle, x, y, z, xd, yd, zd);
	}

	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		Minecraft.m_91087_().playSound(sound.getLocation(), source);
	}
}
