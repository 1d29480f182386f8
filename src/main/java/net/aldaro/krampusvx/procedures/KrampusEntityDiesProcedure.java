/*
 * Plays the end of the chase at a given point. It first stops the chase music for every player
 * with a server command, then plays four sounds half a block above the point. Each sound is looked
 * up by resource location in the Forge sound registry and played through the level, so players
 * near that spot hear it.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class KrampusEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level) {
			// The command runs from a source with permission level 4 and suppressed output, so it
			// needs no player and sends no chat feedback; @a with * stops that track for all
			// players in every sound category.
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					("/stopsound @a * krampus_vx:music.krampus_chase"));
		}
		if (!world.isClientSide()) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player sends the sound to every nearby player, including any who
					// caused it; a volume of 5, being above 1, widens the distance it carries.
					_level.playSound(null, BlockPos.containing(x, y + 0.5, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:music.krampus_chase_end")), SoundSource.RECORDS, 5, 1);
				} else {
					_level.playLocalSound(x, y + 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:music.krampus_chase_end")), SoundSource.RECORDS, 5, 1, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The portal sounds use the block and hostile categories, so each follows the
					// player's matching volume slider rather than the records slider used for the
					// music.
					_level.playSound(null, BlockPos.containing(x, y + 0.5, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_open")), SoundSource.BLOCKS, 2, 1);
				} else {
					_level.playLocalSound(x, y + 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_open")), SoundSource.BLOCKS, 2, 1, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y + 0.5, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_enter")), SoundSource.HOSTILE, 2, 1);
				} else {
					_level.playLocalSound(x, y + 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_enter")), SoundSource.HOSTILE, 2, 1, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y + 0.5, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_close")), SoundSource.HOSTILE, 2, 1);
				} else {
					_level.playLocalSound(x, y + 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.portal_close")), SoundSource.HOSTILE, 2, 1, false);
				}
			}
		}
	}
}
