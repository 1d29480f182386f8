/*
 * Decides on the server whether a Krampus sees a player and stores the answer in its
 * DATA_CanSeePlayer flag. Only the nearest player within 160 blocks on each axis who is in neither
 * creative nor spectator mode is tested. That player must lie inside a cone around the look
 * direction and be in line of sight. If no player at all is in range, the flag is cleared. On the
 * client, nothing happens.
 */
package net.aldaro.krampusvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.krampusvx.entity.KrampusEntity;

public class PlayerInKrampusViewProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean FOV = false;
		boolean cansee = false;
		double lookY = 0;
		double lookX = 0;
		double lookZ = 0;
		double dot = 0;
		double vecToLen = 0;
		double vecVy = 0;
		double lookLen = 0;
		double vecVz = 0;
		double vecVx = 0;
		double cosTheta = 0;
		double cosThetaSqrd = 0;
		if (!world.m_5776_()) {
			// A 320-block box centred on the position reaches 160 blocks each way, the same reach
			// as the inflated box used below.
			if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 320, 320, 320), e -> true).isEmpty()) {
				if (entity instanceof KrampusEntity) {
					Vec3 _center = new Vec3(x, y, z);
					// Entities are sorted by squared distance from the position, so the loop meets
					// the nearest player first; non-players are skipped.
					List<Entity> _entfound = world
							.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Each checker reads the game mode from the server player's game-mode
						// manager, or on a client from the connection's player info; any other
						// entity counts as neither mode.
						if ((entityiterator instanceof Player && !new Object() {
							public boolean checkGamemode(Entity entity) {
								if (entity instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								else if (entity.m_9236_().m_5776_() && entity instanceof Player _player)
									return Minecraft.m_91087_().m_91403_()
											.m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_()
													.m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								return false;
							}
						}.checkGamemode(entityiterator))
								&& !(new Object() {
									public boolean checkGamemode(Entity entity) {
										if (entity instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (entity.m_9236_().m_5776_() && entity instanceof Player _player)
											return Minecraft.m_91087_().m_91403_()
													.m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_()
															.m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator)) && entity != null && entityiterator != null) {
							lookX = entity.m_20154_().f_82479_;
							lookY = entity.m_20154_().f_82480_;
							lookZ = entity.m_20154_().f_82481_;
							vecVx = (entityiterator.m_20185_() - entity.m_20185_());
							vecVy = (entityiterator.m_20186_() - entity.m_20186_());
							vecVz = (entityiterator.m_20189_() - entity.m_20189_());
							// The cone test avoids square roots. dot > 0 keeps the player in
							// front, and dot² > |look|²·|v|²·cos²θ keeps the angle under θ. With
							// 0.866, about cos 30°, the cone is 60° wide. For look (1,0,0) and
							// offset (3,0,1), 9 > 1·10·0.75, so the player is inside.
							dot = (vecVx * lookX) + (vecVy * lookY) + (vecVz * lookZ);
							lookLen = (lookX * lookX) + (lookY * lookY) + (lookZ * lookZ);
							vecToLen = (vecVx * vecVx + vecVy * vecVy + vecVz * vecVz);
							// A zero-length look vector, or a player at the exact same position,
							// leaves FOV false.
							if (lookLen > 0 && vecToLen > 0) {
								cosTheta = 0.866;
								cosThetaSqrd = cosTheta * cosTheta;
								FOV = (dot > 0) && (dot * dot > lookLen * vecToLen * cosThetaSqrd);
							}
							cansee = entity instanceof LivingEntity _livEnt ? _livEnt.m_142582_(entityiterator) : false;
							// The flag is written only when its value changes.
							if (FOV && cansee) {
								if (!((entity instanceof KrampusEntity _datEntS
										? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer)
										: false) == true)) {
									if (entity instanceof KrampusEntity _datEntSetS)
										_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_CanSeePlayer, true);
								}
							} else if ((entity instanceof KrampusEntity _datEntS
									? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer)
									: false) == true) {
								if (entity instanceof KrampusEntity _datEntSetS)
									_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_CanSeePlayer, false);
							}
							// only the nearest eligible player is checked
							break;
						}
					}
				}
			} else {
				// Runs when no player is within range, so a player who left no longer counts as
				// seen.
				if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 320, 320, 320), e -> true).isEmpty()) {
					if ((entity instanceof KrampusEntity _datEntS
							? _datEntS.m_20088_().m_135370_(KrampusEntity.DATA_CanSeePlayer)
							: false) == true) {
						if (entity instanceof KrampusEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(KrampusEntity.DATA_CanSeePlayer, false);
					}
				}
			}
		}
	}
}
