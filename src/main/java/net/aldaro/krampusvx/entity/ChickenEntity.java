/*
 * A PathfinderMob with three AI goals and base attributes from createAttributes. Both constructors
 * end on the registered CHICKEN type.
 */
package net.aldaro.krampusvx.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.aldaro.krampusvx.init.KrampusVxModEntities;

/**
 * A small creature. While one is within 50 blocks of a player, KrampusCanSpawnProcedure spawns no Krampus there.
 */
public class ChickenEntity extends PathfinderMob {
	/**
	 * Client spawn constructor: the packet is not read, and only the registered type is used.
	 */
	public ChickenEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KrampusVxModEntities.CHICKEN.get(), world);
	}

	public ChickenEntity(EntityType<ChickenEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Lower numbers win when goals compete: floating comes first, then random strolling at speed
	 * factor 1, then looking around.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
	}

	public static void init() {
	}

	/**
	 * Starts from the Mob defaults that m_21552_ gives and sets two base values, 0.25 and 4.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 4);
		return builder;
	}
}
