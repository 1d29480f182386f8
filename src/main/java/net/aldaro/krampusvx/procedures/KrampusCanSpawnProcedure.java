/*
 * Runs once per player on each tick, at the end phase, and drives the Krampus encounter around
 * that player. It acts only in the dimension equal to Level.f_46428_ and only for players in
 * neither creative nor spectator mode. In that case it may place a new Krampus on a random point
 * of a circle around the player, gated by map and world variables, config values and the entities
 * nearby. Where m_5776_ is false it raises the value read by m_146888_ while a chasing Krampus is
 * near, keeps the KrampusChaseInRange player flag in step and deals freeze damage once that value
 * reaches 141. Where m_5776_ is true it emits snow particles, chase music and ambient sounds, and
 * a separate timed roll plays one ambient sound near the player.
 */
package net.aldaro.krampusvx.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.configuration.KrampusConfigConfiguration;
import net.aldaro.krampusvx.entity.ChickenEntity;
import net.aldaro.krampusvx.entity.KrampusEntity;
import net.aldaro.krampusvx.init.KrampusVxModBlocks;
import net.aldaro.krampusvx.init.KrampusVxModEntities;
import net.aldaro.krampusvx.init.KrampusVxModParticleTypes;
import net.aldaro.krampusvx.network.KrampusVxModVariables;

/**
 * The annotation registers the class with Forge so that the static subscriber below is called from
 * its event bus. The class holds no fields, so each call works only from the event, the world and
 * the player's capability data.
 */
@Mod.EventBusSubscriber
public class KrampusCanSpawnProcedure {
	/**
	 * Handler for every player tick; the phase filter below keeps it to one run per player per
	 * tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in two phases, START and END, so without this filter all of the
		// spawning, freezing and sound logic would run twice per tick.
		if (event.phase == TickEvent.Phase.END) {
			// The player is both the centre of every box and offset and the target entity, and its
			// level is passed as the LevelAccessor, so the same code runs on whichever side fires
			// the tick.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it forwards a null event, so the logic is the
	 * same as on the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Shared body for both entry points. x, y and z are expected to be the entity's own position,
	 * because every search box, spawn offset and sound position is centred on them.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returns at once on a null entity, since later branches read its game mode, capability,
		// size and freeze value.
		if (entity == null)
			return;
		// X offset of the spawn point from the player. It is filled from the circle below before
		// any block test reads it.
		double spawnx = 0;
		// Absolute X of an ambient sound, derived from the player's X plus a point on a circle.
		double soundx = 0;
		double spawnz = 0;
		double soundz = 0;
		// Vertical offset from the heightmap top that the downward search walks. It starts at 0
		// and only decreases.
		double YRepeater = 0;
		// Radius of the circle on which ambient sounds are placed, drawn from 7 to 30 blocks.
		double sounddistance = 0;
		// Position around the sound circle, drawn from 0 to 500 and used as the fraction t/500 of
		// a full turn.
		double soundtimearound = 0;
		// Radius of the spawn circle after the configured SPAWN_DISTANCE has been clamped.
		double spawndistance = 0;
		double spawntimearound = 0;
		// Resolves the dimension key either from a Level directly or from the WorldGenLevel's
		// m_6018_. When neither applies it falls back to Level.f_46428_, so an accessor of another
		// kind passes this check.
		if ((world instanceof Level _lvl0 ? _lvl0.m_46472_() : world instanceof WorldGenLevel _wgl ? _wgl.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_)
			if (!new Object() {
				// For a ServerPlayer the mode is read from f_8941_. Otherwise, for a Player on a
				// level where m_5776_ is true, it looks up the player's entry through
				// Minecraft.m_91087_() by profile id, and a missing entry counts as false.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					// Any entity that matches neither case counts as not creative, so it passes
					// this gate.
					return false;
				}
			}.checkGamemode(entity))
				if (!new Object() {
					// Same lookup as the creative check but for SPECTATOR. With both negated, only
					// the remaining game modes reach the body.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer)
							return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
						else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
						return false;
					}
				}.checkGamemode(entity)) {
					// Spawn gate: KrampusSpawnTimer must lie between 1 and 10 inclusive,
					// KMSpawnChance must equal exactly 1, no Krampus may be in the 600-sized box
					// around the player and no ChickenEntity in the 100-sized box. When
					// DONT_SPAWN_KM_ON_FIRST_DAY is true, HasOneDayPassed must also be true. For
					// example, a timer of 10.0 passes, while 0 or 10.5 fails.
					if (KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer >= 1.0 && KrampusVxModVariables.MapVariables.get(world).KrampusSpawnTimer <= 10.0
							&& KrampusVxModVariables.WorldVariables.get(world).KMSpawnChance == 1.0 && world
									.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()
							&& world.m_6443_(ChickenEntity.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100), e -> true).isEmpty()
							&& (KrampusConfigConfiguration.DONT_SPAWN_KM_ON_FIRST_DAY.get() == true && KrampusVxModVariables.WorldVariables.get(world).HasOneDayPassed
									|| KrampusConfigConfiguration.DONT_SPAWN_KM_ON_FIRST_DAY.get() == false)) {
						// Repeats the 600 check from the gate. The offset is drawn only here. The
						// clamped radius works like this: a configured 5 becomes 10, a configured
						// 20 stays 20, and a configured 64 is replaced by a random integer between
						// 28 and 64 from Mth.m_216271_.
						if (world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
							// random point on a circle around the player
							spawndistance = KrampusConfigConfiguration.SPAWN_DISTANCE.get() <= 10 ? 10 : KrampusConfigConfiguration.SPAWN_DISTANCE.get() <= 28 ? KrampusConfigConfiguration.SPAWN_DISTANCE.get() : Mth.m_216271_(RandomSource.m_216327_(), 28,
									(int) KrampusConfigConfiguration.SPAWN_DISTANCE.get().doubleValue());
							// The draw picks a slot from 0 to 500, so the angle below covers a
							// full turn in 500 steps.
							spawntimearound = Mth.m_216271_(RandomSource.m_216327_(), 0, 500);
							// The angle is 2·3.14159·t/500. For example, with t = 125 and a radius
							// of 20, the angle is about 1.57, so spawnx is about 0 and spawnz is
							// about 20.
							spawnx = spawndistance * Math.cos(2 * 3.14159 * spawntimearound / 500);
							// Uses the same angle as spawnx, so the pair lies on the circle of
							// radius spawndistance around the player.
							spawnz = spawndistance * Math.sin(2 * 3.14159 * spawntimearound / 500);
						}
						// Tests the block just below the MOTION_BLOCKING_NO_LEAVES heightmap top
						// at the chosen column. The search branch is taken when that block is not
						// m_60815_, is not a LiquidBlock and is none of KRAMPUS_ICE or the four
						// listed vanilla blocks. Liquid or listed blocks skip the search and go to
						// the else-if below.
						if (!world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz)).m_60815_()
								&& !(world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
										.m_60734_() instanceof LiquidBlock)
								&& world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
										.m_60734_() != KrampusVxModBlocks.KRAMPUS_ICE.get()
								&& world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
										.m_60734_() != Blocks.f_50126_
								&& world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
										.m_60734_() != Blocks.f_50354_
								&& world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
										.m_60734_() != Blocks.f_50449_
								&& world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
										.m_60734_() != Blocks.f_50568_) {
							{
								// surface is not solid ground: search downwards for solid ground with three free blocks above
								YRepeater = 0;
								// The search is bounded to 32 passes. If no spot is found within
								// them, nothing spawns this tick.
								for (int index0 = 0; index0 < 32; index0++) {
									// Probes the block at top + YRepeater - 1, which is the floor
									// candidate. YRepeater only ever grows more negative, so the
									// probe moves down one block for each failed pass.
									if (world
											.m_8055_(
													BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater - 1, z + spawnz))
											.m_60815_()) {
										// Requires the three blocks from top + YRepeater upward to
										// be not m_60815_, which gives the Krampus three blocks of
										// headroom above the floor.
										if (!world
												.m_8055_(
														BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 0, z + spawnz))
												.m_60815_()
												&& !world
														.m_8055_(BlockPos.m_274561_(x + spawnx,
																world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 1, z + spawnz))
														.m_60815_()
												&& !world
														.m_8055_(BlockPos.m_274561_(x + spawnx,
																world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 2, z + spawnz))
														.m_60815_()) {
											// Spawning happens only when the world is a
											// ServerLevel. The entity is placed at top + YRepeater
											// with MOB_SUMMONED.
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = KrampusVxModEntities.KRAMPUS.get().m_262496_(_level,
														BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz),
														MobSpawnType.MOB_SUMMONED);
												// The spawn call can return null, so the vector set
												// through m_20334_ is zeroed only when an entity was
												// created.
												if (entityToSpawn != null) {
													entityToSpawn.m_20334_(0, 0, 0);
												}
											}
											// Queries Krampus entities in a box of size 4 around
											// the spawn point and takes the one closest by
											// m_20275_. The same query runs three times: twice to
											// check for null and once to bind the entity for the
											// flag write.
											if (world
													.m_6443_(KrampusEntity.class,
															AABB.m_165882_(new Vec3(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz), 4, 4, 4),
															e -> true)
													.stream().sorted(new Object() {
														// Builds a comparator on the squared-distance value
														// m_20275_ from the given point, so findFirst
														// returns the nearest match.
														Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
														}
													}.compareDistOf(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz))
													.findFirst().orElse(null) != null && world
															.m_6443_(KrampusEntity.class,
																	AABB.m_165882_(new Vec3(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz), 4, 4, 4),
																	e -> true)
															.stream().sorted(new Object() {
																Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																	return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
																}
															}.compareDistOf(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz))
															.findFirst().orElse(null) != null && world
																	.m_6443_(KrampusEntity.class,
																			AABB.m_165882_(new Vec3(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz), 4, 4, 4),
																			e -> true)
																	.stream().sorted(new Object() {
																		Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																			return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
																		}
																	}.compareDistOf(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz))
																	.findFirst().orElse(null) instanceof KrampusEntity _datEntSetL) {
												// Marks the nearest Krampus as naturally spawned in
												// its synced entity data.
												_datEntSetL.m_20088_().m_135381_(KrampusEntity.DATA_NaturallySpawned, true);
											}
											// Ends the search after the first valid floor, so at
											// most one Krampus is placed per tick.
											break;
										}
									} else {
										// Only a non-solid floor candidate moves the probe down a
										// block. For example, after three such passes the probe is
										// at top - 4.
										YRepeater = YRepeater - 1;
									}
								}
							}
						} else if (!world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 0, z + spawnz)).m_60815_()
								&& !world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 1, z + spawnz)).m_60815_()
								&& !world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 2, z + spawnz)).m_60815_()
								&& (world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz)).m_60815_()
										|| world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
												.m_60734_() == KrampusVxModBlocks.KRAMPUS_ICE.get()
										|| world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
												.m_60734_() == Blocks.f_50126_
										|| world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
												.m_60734_() == Blocks.f_50354_
										|| world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
												.m_60734_() == Blocks.f_50449_
										|| world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
												.m_60734_() == Blocks.f_50568_)) {
							// Reached when the surface block itself is m_60815_ or one of the
							// listed blocks and the three blocks from the heightmap top upward are
							// not m_60815_. The Krampus is placed directly at the top, with no
							// search.
							if (world instanceof ServerLevel _level) {
								// Uses the same spawn call as the search branch but at the
								// unmodified heightmap top.
								Entity entityToSpawn = KrampusVxModEntities.KRAMPUS.get().m_262496_(_level,
										BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
							// Flags the nearest Krampus within the size-4 box around the top
							// position, using the same triple query as in the search branch.
							if (world.m_6443_(KrampusEntity.class,
									AABB.m_165882_(new Vec3(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz), 4, 4, 4), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz))
									.findFirst().orElse(null) != null
									&& world.m_6443_(KrampusEntity.class,
											AABB.m_165882_(new Vec3(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz), 4, 4, 4), e -> true)
											.stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz))
											.findFirst().orElse(null) != null
									&& world.m_6443_(KrampusEntity.class,
											AABB.m_165882_(new Vec3(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz), 4, 4, 4), e -> true)
											.stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz))
											.findFirst().orElse(null) instanceof KrampusEntity _datEntSetL) {
								// Sets DATA_NaturallySpawned on the Krampus found at the surface
								// spawn point.
								_datEntSetL.m_20088_().m_135381_(KrampusEntity.DATA_NaturallySpawned, true);
							}
						}
					}
					// Freeze and chase-flag logic, which runs only where m_5776_ is false.
					if (!world.m_5776_()) {
						{
							Vec3 _center = new Vec3(x, y, z);
							// Gathers every entity in a zero-size box at the player inflated by
							// 160.5 and sorts them by m_20238_ distance to the player. Only
							// Krampus entries act below.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
							// Each matching Krampus applies its own increment. For example, two
							// chasing Krampus that both pass the roll add 20 in one tick, before
							// the cap.
							for (Entity entityiterator : _entfound) {
								// First case: a Krampus whose DATA_Chasing is true and whose
								// target from m_5448_ is this player.
								if ((entityiterator instanceof KrampusEntity) == true && (((entityiterator instanceof KrampusEntity _datEntBool ? _datEntBool.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == true))
										&& (entityiterator instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null) == entity) {
									// Sets KrampusChaseInRange when any Krampus is within the
									// 60-sized box and the flag is still false. The check avoids a
									// sync on every tick.
									if (!world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true).isEmpty()
											&& !((new Object() {
												public boolean getValue() {
													return entity.getCapability(KrampusVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KrampusVxModVariables.PlayerVariables()).KrampusChaseInRange;
												}
											}.getValue()) == true)) {
										// Writes the flag into the capability, when present, and
										// syncs it so the other side sees the change.
										entity.getCapability(KrampusVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.KrampusChaseInRange = true;
											capability.syncPlayerVariables(entity);
										});
									}
									// Because && binds tighter than ||, three alternatives raise
									// the freeze value. The first needs an odd m_6793_, a Krampus
									// within 60, a roll above 0.6 and a value below 100. The
									// second needs no Krampus within 60 but one within 321, a roll
									// above 0.5, a value below 200 and KrampusChaseInRange. The
									// third needs a Krampus within 321, m_20072_ true and a value
									// below 100.
									if (world.m_6106_().m_6793_() % 2 == 1 && !world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true).isEmpty()
											&& Math.random() > 0.6 && entity.m_146888_() < 100 || world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true).isEmpty()
													&& !world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 321, 321, 321), e -> true).isEmpty() && Math.random() > 0.5 && entity.m_146888_() < 200
													&& (((new Object() {
														public boolean getValue() {
															return entity.getCapability(KrampusVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KrampusVxModVariables.PlayerVariables()).KrampusChaseInRange;
														}
													}.getValue()) == true)) || !world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 321, 321, 321), e -> true).isEmpty()
															&& entity.m_20072_() && entity.m_146888_() < 100) {
										// Adds 10 and caps the result at 141. For example, 50
										// becomes 60, 135 becomes 141, and 195 under the second
										// alternative also becomes 141.
										entity.m_146917_(Math.min(entity.m_146888_() + 10, 141));
									}
								} else if ((entityiterator instanceof KrampusEntity) == true && (((entityiterator instanceof KrampusEntity _datEntBool ? _datEntBool.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == true))
										&& !((entityiterator instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null) == entity) && (world.m_6106_().m_6793_() % 2 == 1
												&& !world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).isEmpty() && Math.random() > 0.6 && entity.m_146888_() < 100)) {
									// Second case: a chasing Krampus aimed at someone else still
									// raises this player's value by 10, capped at 141, on odd
									// m_6793_ values when a Krampus is within the 50-sized box,
									// the roll exceeds 0.6 and the value is below 100.
									entity.m_146917_(Math.min(entity.m_146888_() + 10, 141));
								}
							}
						}
						// With no Krampus in the 321-sized box, the chase flag is cleared so that
						// a later chase starts from false.
						if (world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 321, 321, 321), e -> true).isEmpty()) {
							// Reads the flag from the capability, or from a fresh default
							// PlayerVariables when the capability is absent.
							if (((new Object() {
								public boolean getValue() {
									return entity.getCapability(KrampusVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KrampusVxModVariables.PlayerVariables()).KrampusChaseInRange;
								}
							}.getValue()) == true)) {
								entity.getCapability(KrampusVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									// Clears the flag and syncs only when it was true, so idle
									// ticks send nothing.
									capability.KrampusChaseInRange = false;
									capability.syncPlayerVariables(entity);
								});
							}
						}
						{
							// fully frozen players take freeze damage from every chasing Krampus nearby
							Vec3 _center = new Vec3(x, y, z);
							// A fresh scan over the same 160.5 radius, taken after the freeze
							// increments above have been applied.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Damage applies only once the freeze value has reached 141, which
								// is the cap used above.
								if ((entityiterator instanceof KrampusEntity) == true
										&& (((entityiterator instanceof KrampusEntity _datEntBool ? _datEntBool.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == true) && entity.m_146888_() >= 141)) {
									// Deals 4 damage of the krampus_vx:krampus_freeze_damage type,
									// resolved from the world's registry. Each chasing Krampus in
									// range triggers its own call.
									entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("krampus_vx:krampus_freeze_damage")))), 4);
								}
							}
						}
					}
					// Visual and audio effects for the side where m_5776_ is true, but only while
					// a Krampus is within the 321-sized box.
					if (world.m_5776_()) {
						if (!world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 321, 321, 321), e -> true).isEmpty()) {
							{
								Vec3 _center = new Vec3(x, y, z);
								// Same 160.5 scan as on the other side. The effects below repeat
								// once per chasing Krampus found.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Chasing Krampus drive the snow burst, the chase music and
									// the agony sound.
									if ((entityiterator instanceof KrampusEntity) == true
											&& (((entityiterator instanceof KrampusEntity _datEntBool ? _datEntBool.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == true))) {
										// The snow burst needs a Krampus within the 250-sized box.
										if (world.m_5776_() && !world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 250, 250, 250), e -> true).isEmpty()) {
											// Makes 27 particle attempts per chasing Krampus per
											// tick.
											for (int index1 = 0; index1 < 27; index1++) {
												// Spawns particles only when the player is less than
												// 27 blocks below the surface column top or when
												// m_46861_ is true at the player's position.
												if (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 27 || world.m_46861_(BlockPos.m_274561_(x, y, z))) {
													// Cascading 0.5 rolls give SNOW_4 a share of 1/2,
													// SNOW_3 of 1/4, and SNOW_2 and SNOW_1 of 1/8 each.
													// Each particle lands within ±100 blocks on X and Z,
													// 2 to 20 above the player, and drifts from 0 to 0.1
													// on X and Z.
													if (Math.random() > 0.5) {
														world.m_7106_(KrampusVxModParticleTypes.SNOW_4.get(),
																x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20),
																z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
													} else if (Math.random() > 0.5) {
														world.m_7106_(KrampusVxModParticleTypes.SNOW_3.get(),
																x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20),
																z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
													} else if (Math.random() > 0.5) {
														world.m_7106_(KrampusVxModParticleTypes.SNOW_2.get(),
																x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20),
																z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
													} else {
														world.m_7106_(KrampusVxModParticleTypes.SNOW_1.get(),
																x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20),
																z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
													}
												}
											}
										}
										// Chase music plays only when the CHASE_MUSIC config is
										// true.
										if (KrampusConfigConfiguration.CHASE_MUSIC.get() == true) {
											// Fires when DATA_ChaseTimer equals exactly 1. A
											// DATA_ChaseSection at or above
											// DATA_ChaseAmountRandomizer picks the closing track,
											// and a lower one picks the looping chase track at
											// 343.
											if ((((entityiterator instanceof KrampusEntity _getDatEntInt ? _getDatEntInt.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTimer) : 0) == 1)
													&& (((entityiterator instanceof KrampusEntity _getDatEntInt ? _getDatEntInt.m_20088_().m_135370_(KrampusEntity.DATA_ChaseSection) : 0) >= (entityiterator instanceof KrampusEntity _getDatEntInt
															? _getDatEntInt.m_20088_().m_135370_(KrampusEntity.DATA_ChaseAmountRandomizer)
															: 0))))) {
												// The sound plays at 70% of the player's height from
												// m_20206_, with volume 0.7 and pitch 1. m_5594_ is
												// used where m_5776_ is false and m_7785_ otherwise.
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, BlockPos.m_274561_(x, y + entity.m_20206_() * 0.7, z),
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:music.krampus_chase_end")), SoundSource.RECORDS, 0.7f, 1f);
													} else {
														_level.m_7785_(x, y + entity.m_20206_() * 0.7, z,
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:music.krampus_chase_end")), SoundSource.RECORDS, 0.7f, 1f, false);
													}
												}
											}
											// This is the complement of the check at 329, so on a
											// tick where the timer equals 1 exactly one of the two
											// tracks plays.
											if ((((entityiterator instanceof KrampusEntity _getDatEntInt ? _getDatEntInt.m_20088_().m_135370_(KrampusEntity.DATA_ChaseTimer) : 0) == 1)
													&& (((entityiterator instanceof KrampusEntity _getDatEntInt ? _getDatEntInt.m_20088_().m_135370_(KrampusEntity.DATA_ChaseSection) : 0) < (entityiterator instanceof KrampusEntity _getDatEntInt
															? _getDatEntInt.m_20088_().m_135370_(KrampusEntity.DATA_ChaseAmountRandomizer)
															: 0))))) {
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, BlockPos.m_274561_(x, y + entity.m_20206_() * 0.7, z),
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:music.krampus_chase")), SoundSource.RECORDS, 0.7f, 1f);
													} else {
														_level.m_7785_(x, y + entity.m_20206_() * 0.7, z,
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:music.krampus_chase")), SoundSource.RECORDS, 0.7f, 1f, false);
													}
												}
											}
										}
										// Roughly 10% of ticks per chasing Krampus place an agony
										// sound on a circle 7 to 30 blocks away.
										if (Math.random() > 0.9) {
											sounddistance = Mth.m_216271_(RandomSource.m_216327_(), 7, 30);
											soundtimearound = Mth.m_216271_(RandomSource.m_216327_(), 0, 500);
											// For example, with a distance of 20 and a slot of
											// 250, the angle is about 3.14, so the sound sits near
											// x - 20 on the player's z line.
											soundx = x + sounddistance * Math.cos(2 * 3.14159 * soundtimearound / 500);
											soundz = z + sounddistance * Math.sin(2 * 3.14159 * soundtimearound / 500);
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													// The height is the surface top at the sound column
													// when the player is above surface - 20, and the
													// player's own y otherwise. To that it adds three
													// quarters of m_20206_ plus a random -1 to 3. For a
													// height of 1.8, the base offset is 1.35.
													_level.m_5594_(null,
															BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20 ? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
																	(int) soundx, (int) soundz) : y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.souls_agony")), SoundSource.HOSTILE, 5, 1);
												} else {
													_level.m_7785_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
															? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
															: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz,
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.souls_agony")), SoundSource.HOSTILE, 5, 1, false);
												}
											}
										}
									} else if ((entityiterator instanceof KrampusEntity) == true && (((entityiterator instanceof KrampusEntity _datEntBool ? _datEntBool.m_20088_().m_135370_(KrampusEntity.DATA_Chasing) : false) == false
											&& world.m_5776_() == true && !world.m_6443_(KrampusEntity.class, AABB.m_165882_(new Vec3(x, y, z), 80, 80, 80), e -> true).isEmpty() && Math.random() > 0.9))) {
										// A non-chasing Krampus within the 80-sized box gives a
										// 10% chance of a single particle. The cascade yields
										// SNOW_4 1/2, SNOW_3 1/4, SNOW_2 1/8 and SNOW_1 1/16, and
										// nothing in the remaining 1/16.
										if (Math.random() > 0.5) {
											world.m_7106_(KrampusVxModParticleTypes.SNOW_4.get(), x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100),
													y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20), z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0,
													Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
										} else if (Math.random() > 0.5) {
											world.m_7106_(KrampusVxModParticleTypes.SNOW_3.get(), x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100),
													y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20), z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0,
													Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
										} else if (Math.random() > 0.5) {
											world.m_7106_(KrampusVxModParticleTypes.SNOW_2.get(), x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100),
													y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20), z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0,
													Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
										} else if (Math.random() > 0.5) {
											world.m_7106_(KrampusVxModParticleTypes.SNOW_1.get(), x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100),
													y + Mth.m_216271_(RandomSource.m_216327_(), 2, 20), z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), 0,
													Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1));
										}
									}
								}
							}
						}
					}
					// occasional ambient sound at a few fixed times of the day
					if ((world.m_6106_().m_6793_() % 12001 == 3000 || world.m_6106_().m_6793_() % 12001 == 6000 || world.m_6106_().m_6793_() % 12001 == 8000 || world.m_6106_().m_6793_() % 12001 == 11000) && (Math.random() > 0.8 && !world.m_5776_())) {
						// Reached when m_6793_ modulo 12001 is 3000, 6000, 8000 or 11000, a roll
						// exceeds 0.8 and m_5776_ is false. For example, 15001 leaves 3000 and
						// matches. The radius is drawn from 7 to 30.
						sounddistance = Mth.m_216271_(RandomSource.m_216327_(), 7, 30);
						soundtimearound = Mth.m_216271_(RandomSource.m_216327_(), 0, 500);
						// Uses the same circle placement as the agony sound, centred on the
						// player.
						soundx = x + sounddistance * Math.cos(2 * 3.14159 * soundtimearound / 500);
						soundz = z + sounddistance * Math.sin(2 * 3.14159 * soundtimearound / 500);
						// The chained 0.6 rolls pick exactly one sound: chanting 40%, breath 24%,
						// laugh 14.4%, scream 8.64%, souls agony 5.184% and fire_out for the
						// remaining 7.776%.
						if (Math.random() > 0.6) {
							// All six sound branches use the surface-or-player height rule, volume
							// 5, pitch 1 and the HOSTILE source.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.chanting")), SoundSource.HOSTILE, 5, 1);
								} else {
									_level.m_7785_(soundx,
											(y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3),
											soundz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.chanting")), SoundSource.HOSTILE, 5, 1, false);
								}
							}
						} else if (Math.random() > 0.6) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.breath")), SoundSource.HOSTILE, 5, 1);
								} else {
									_level.m_7785_(soundx,
											(y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3),
											soundz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.breath")), SoundSource.HOSTILE, 5, 1, false);
								}
							}
						} else if (Math.random() > 0.6) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.laugh")), SoundSource.HOSTILE, 5, 1);
								} else {
									_level.m_7785_(soundx,
											(y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3),
											soundz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.laugh")), SoundSource.HOSTILE, 5, 1, false);
								}
							}
						} else if (Math.random() > 0.6) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.scream")), SoundSource.HOSTILE, 5, 1);
								} else {
									_level.m_7785_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
											? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
											: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.scream")), SoundSource.HOSTILE, 5, 1, false);
								}
							}
						} else if (Math.random() > 0.6) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.souls_agony")), SoundSource.HOSTILE, 5, 1);
								} else {
									_level.m_7785_(soundx,
											(y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3),
											soundz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.souls_agony")), SoundSource.HOSTILE, 5, 1, false);
								}
							}
						} else {
							// fire_out is the fallback, played when all five earlier rolls fail.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											BlockPos.m_274561_(soundx, (y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3), soundz),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.fire_out")), SoundSource.HOSTILE, 5, 1);
								} else {
									_level.m_7785_(soundx,
											(y > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) - 20
													? world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz)
													: y) + entity.m_20206_() - entity.m_20206_() / 4 + Mth.m_216271_(RandomSource.m_216327_(), -1, 3),
											soundz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:ambient.krampus.fire_out")), SoundSource.HOSTILE, 5, 1, false);
								}
							}
						}
					}
				}
	}
}
