/*
 * Steps a Krampus's DATA_BagDespawnTimer up by one per call while it lies between 1 and 59. It
 * plays the portal open, enter and close sounds at 12, 14 and 16 and reapplies a short f_19597_
 * effect. At 60 the entity is removed with m_146870_. Nothing happens when m_5776_ is true, for a
 * null or non-Krampus entity, or while the timer is 0.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class KrampusDespawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A timer of 0 is never started here; this only continues a count already above 0.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) > 0
					&& (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) < 60) {
				if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) == 12) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Played at y+0.20 in the HOSTILE category, volume 2, pitch 1. Each
							// trigger value is met once, since the timer only rises.
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 0.20, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_open")), SoundSource.HOSTILE, 2, 1);
						} else {
							_level.m_7785_(x, y + 0.20, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_open")), SoundSource.HOSTILE, 2, 1, false);
						}
					}
				}
				if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) == 14) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 0.20, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_enter")), SoundSource.HOSTILE, 2, 1);
						} else {
							_level.m_7785_(x, y + 0.20, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_enter")), SoundSource.HOSTILE, 2, 1,
									false);
						}
					}
				}
				if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) == 16) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 0.20, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_close")), SoundSource.HOSTILE, 2, 1);
						} else {
							_level.m_7785_(x, y + 0.20, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_close")), SoundSource.HOSTILE, 2, 1, false);
						}
					}
				}
				// Duration 3, amplifier 245, both flags false; renewed on every step of the count.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					{_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 245, false, false));}
				// The increment follows the sound checks, so the sound keyed to 12 plays on the
				// call that begins with the timer at 12.
				if (entity instanceof KrampusEntity _datEntSetL)
					{_datEntSetL.m_20088_().m_135381_(KrampusEntity.DATA_BagDespawnTimer,
							((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) + 1));}
			}
			// Checked after the increment in the same call: 59 becomes 60 and the entity is
			// removed at once, so a count starting at 1 ends on the 59th call.
			if ((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_BagDespawnTimer) : 0) >= 60) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
