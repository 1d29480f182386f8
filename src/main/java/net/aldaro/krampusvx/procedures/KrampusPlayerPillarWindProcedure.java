/*
 * Runs a per-call check against a chasing Krampus's living target that stands on one spot above
 * it. While the target stays on a column sampled every fifteen game ticks, within the nearby cells
 * and more than two blocks higher, a counter in Krampus's entity data rises by one per call;
 * otherwise it falls by one. At 74 or more the target is given a horizontal velocity toward the
 * first open side. A gust sound plays as the counter moves from 79 to 80, and at 79 or more snow
 * particles scatter around the target. The chase flag, the sampled column and the counter all live
 * in KrampusEntity's data fields and are read back on later calls.
 */
package net.aldaro.krampusvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.entity.KrampusEntity;
import net.aldaro.krampusvx.init.KrampusVxModParticleTypes;

public class KrampusPlayerPillarWindProcedure {

	/**
	 * Each call changes the counter by at most one, because the raise and the two decrease paths
	 * cannot all fire together. An entity that is not a KrampusEntity fails the chase check and
	 * the method does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Returns early on the client side, so the data writes, sound and particles below run only
		// on the server.
		if(world.m_5776_()){
			return;
		}

		// When the chase flag is off, nothing below runs, so the counter is frozen at its last
		// value rather than decaying.
		if((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false)==true){

			// The null test comes before the alive test, so a missing target never has a member
			// called on it.
			if(((entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null)!=null && (entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null)!=null &&(entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null).m_6084_())){
				// Game time modulo 15 equal to 1 samples at ticks 1, 16, 31 and so on; between
				// samples the stored column stays fixed.
				if(world.m_6106_().m_6793_() % 15L == 1L){

					if(entity instanceof KrampusEntity _datEntSetI){
						// Floor before the int cast matters for negatives: x = -0.3 floors to -1,
						// while a bare cast would give 0 and never match the floored comparisons
						// below.
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_ChaseTargetX, (int) (Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())));
					}

					if(entity instanceof KrampusEntity _datEntSetI){
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_ChaseTargetZ, (int) (Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())));
					}

				}

				// target stayed on the recorded column, within two blocks of Krampus, and more than two blocks above it
				if((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)<80 && Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTargetX) : 0)&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTargetZ) : 0)&&(Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+0D)&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+0D)||(Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+2D))&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+0D)||(Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )-1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )-2D))&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+0D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+0D)&&(Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+2D))||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+0D)&&(Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )-1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )-2D))||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+1D)&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )-1D)&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )-1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )+1D)&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )-1D)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())==(Math.floor(entity.m_20185_() )-1D)&&Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())==(Math.floor(entity.m_20189_() )+1D))&&(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_()>entity.m_20186_()+2D){
					// The condition above caps the counter at 80 through its "< 80" clause. The
					// nearby area is 13 cells: Krampus's own column, up to two cells along each
					// axis, and the four diagonals. The gust fires only when the counter reads
					// exactly 79 before this call's increment. It can repeat only if the counter
					// drops below 80 and climbs back to 79.
					if((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)==79){

						// The sound is placed at the target's position, raised by 70% of its
						// height, with volume 2 and pitch 1.
						if(world instanceof Level _level)
							if(!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_() + ((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20206_() * 0.70), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.gust")), SoundSource.NEUTRAL, 2, 1);
							else
								_level.m_7785_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_() + ((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20206_() * 0.70), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.gust")), SoundSource.NEUTRAL, 2, 1, false);
					}

					if(entity instanceof KrampusEntity _datEntSetI){
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)+1);
					}

				}

				// Decreases when the target has left the sampled column or is no more than two
				// blocks above Krampus. A target still high on that column but outside the 13
				// nearby cells matches neither this branch nor the raise, so the counter holds. At
				// 80 with the target still qualifying, it also holds.
				if((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)>0&&(Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_())!=(entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTargetX) : 0)||Math.floor((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_())!=(entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTargetZ) : 0)||(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_()<=entity.m_20186_()+2D)){

					if(entity instanceof KrampusEntity _datEntSetI){
						_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)-1);
					}

				}

			}else if((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)>0){

				// With no living target but the chase flag still on, the counter decays by one per
				// call until it reaches 0.
				if(entity instanceof KrampusEntity _datEntSetI){
					_datEntSetI.m_20088_().m_135381_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong, (entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)-1);
				}

			}

			// The counter was already updated earlier in this call, so the push starts in the very
			// call that lifts it from 73 to 74. After leaving from 80, the counter takes six calls
			// to fall to 74, and the push keeps firing through all of them.
			if(((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)>=74&&(entity instanceof Mob _mobT ? _mobT.m_5448_() : null)!=null && (entity instanceof Mob _mobT ? _mobT.m_5448_() : null)!=null &&(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_6084_())){
				// For each side, both the block at the target's feet height and the one above must
				// pass m_46859_. Sides are tried in the order +X, -X, +Z, -Z, and only the first
				// passing side gets a velocity of 2 along that axis. If all four sides fail, no
				// velocity is set.
				if(world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()+ 1D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()+ 0D))&&world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()+ 1D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_()+1, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()+0D))){
					(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20256_(new Vec3(2, 0, 0));
				}else if(world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()-1D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()+ 0D))&&world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()-1D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_()+1, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()+0D))){
					(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20256_(new Vec3(-2, 0, 0));
				}else if(world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()+ 0D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()+ 1D))&&world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()+ 0D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_()+1, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()+1D))){
					(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20256_(new Vec3(0, 0, 2));
				}else if(world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()+ 0D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()-1D))&&world.m_46859_(BlockPos.m_274561_((entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_()+ 0D, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_()+1, (entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_()-1D))){
					(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20256_(new Vec3(0, 0, -2));
				}
			}

			// This covers counter values 79 and 80. Leaving from 80, the first decrement to 79
			// keeps these effects for one more call.
			if((entity instanceof KrampusEntity _datEntI ? _datEntI.m_20088_().m_135370_(KrampusEntity.DATA_PlayerAboveKrampusForTooLong) : 0)>=79){
				// Passes the fixed value 143 to the target's m_146917_ on every call where the
				// counter is 79 or 80, not a running total.
				if(((entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null)!=null && (entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null)!=null &&(entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null).m_6084_())){
					(entity instanceof Mob _entity ? _entity.m_5448_() : null).m_146917_(143);
				}
				// Thirty attempts are made, and the target is rechecked on each one, so a target
				// that dies mid-loop stops further particles.
				for(int index0 = 0; index0 < 30; index0++) {
					if(((entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null)!=null && (entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null)!=null &&(entity instanceof Mob _entityToCheck ? _entityToCheck.m_5448_() : null).m_6084_())){
						// Each test takes a new Math.random draw, so the four types come out with
						// chances of 1/2, 1/4, 1/8 and 1/8.
						if(Math.random()>0.5){
							// One particle is sent at whole-block offsets from -5 to 5
							// horizontally and 0 to 5 upward from the target's position, with zero
							// spread and speed 0.3. A fresh RandomSource is created for each
							// coordinate.
							if(world instanceof ServerLevel _level)
								_level.m_8767_(KrampusVxModParticleTypes.SNOW_4.get(),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 1, 0.0, 0.0, 0.0, 0.3);
						}else if(Math.random()>0.5){
							if(world instanceof ServerLevel _level)
								_level.m_8767_(KrampusVxModParticleTypes.SNOW_3.get(),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 1, 0.0, 0.0, 0.0, 0.3);
						}else if(Math.random()>0.5){
							if(world instanceof ServerLevel _level)
								_level.m_8767_(KrampusVxModParticleTypes.SNOW_2.get(),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 1, 0.0, 0.0, 0.0, 0.3);
						}else{
							// This last branch uses the same placement and speed as the others and
							// differs only in particle type.
							if(world instanceof ServerLevel _level)
								_level.m_8767_(KrampusVxModParticleTypes.SNOW_1.get(),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 5),
										(entity instanceof Mob _mobT ? _mobT.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 1, 0.0, 0.0, 0.0, 0.3);
						}
					}
				}
			}
		}
	}
}
