/*
 * A hostile monster whose behaviour is mostly driven by outside procedures, with its state kept in
 * dozens of synced data values rather than plain fields. Those values get defaults when synced
 * data is defined, are written to and read back from the entity's compound tag under "Texture" and
 * "Data…" keys, and are read and changed by the procedures. Each tick runs the tick procedure and
 * then re-measures the bounding box through the scale procedure. The AI goals are vanilla goals
 * gated by condition procedures. Three GeckoLib controllers pick animations from the synced
 * animation names and from the public animationprocedure string.
 */
package net.aldaro.krampusvx.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.krampusvx.init.KrampusVxModEntities;
import net.aldaro.krampusvx.procedures.KrampusBoundingBoxScaleProcedure;
import net.aldaro.krampusvx.procedures.KrampusChaseConditionProcedure;
import net.aldaro.krampusvx.procedures.KrampusEntityDiesProcedure;
import net.aldaro.krampusvx.procedures.KrampusOnInitialEntitySpawnProcedure;
import net.aldaro.krampusvx.procedures.KrampusTickHandlerProcedure;
import net.aldaro.krampusvx.procedures.KrampusWanderConditionProcedure;
import net.aldaro.krampusvx.procedures.LookaroundconditionProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends the vanilla monster and implements GeoEntity, so GeckoLib calls registerControllers and
 * getAnimatableInstanceCache below for animation.
 */
public class KrampusEntity extends Monster implements GeoEntity {
	/**
	 * Each key is created against KrampusEntity.class, and every creation takes the next id for
	 * this class. The declaration order of these static fields therefore fixes the ids, and both
	 * sides of the connection load the same class, so the ids agree.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.<Boolean>m_135353_(KrampusEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Synced animation name with the default "undefined". It is not written by the save method, so
	 * after a reload it starts again from that default.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.<String>m_135353_(KrampusEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name, "krampus" by default. It is read and written through getTexture and
	 * setTexture and saved under the plain "Texture" key.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.<String>m_135353_(KrampusEntity.class,
	EntityDataSerializers.f_135030_);
	
	/**
	 * The animation names that movementPredicate and attackingPredicate read. Procedures can
	 * change them at run time to swap clips without touching the controllers.
	 */
	public static final EntityDataAccessor<String> DATA_IdleAnimation = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_WalkingAnimation = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_RunningAnimation = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_AttackAnimation = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_EventAnimation = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * When true, movementPredicate loops DATA_EventAnimation instead of choosing between idle,
	 * walk and run.
	 */
	public static final EntityDataAccessor<Boolean> DATA_PlayEventAnimation = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Must be true for attackingPredicate to start the attack clip, even while a swing is in
	 * progress.
	 */
	public static final EntityDataAccessor<Boolean> DATA_CanAttackAnim = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	
	/**
	 * Integer and boolean state used by the procedures. This class only gives each one a default,
	 * saves it and restores it. The strings among them hold text, such as target names, that the
	 * procedures interpret.
	 */
	public static final EntityDataAccessor<Integer> DATA_AmbientTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_AI = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Attacking = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_Chasing = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_IsBeingSeen = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_IsBeingLookedAt = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_CanSeePlayer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_DespawnOverTimeTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BagDespawnTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_FinisherTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseAmbientTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_AIIdleTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_LifeSpanTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_ChaseHurtTarget = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_ChaseHurtTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_WalkTarget = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_BreakDoorTimer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BreakDoorAmount = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseSection = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseAmountRandomizer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RandomLookEventCooldown = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_LookedAtEventRandomizer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RandomAttackAnim = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_CreepTime = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_CreepBoneCrackingSound = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_CreepCooldown = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_IsInBag = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_PlayerAboveKrampusForTooLong = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseTargetX = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseTargetZ = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_KrampusBagEventChance = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_GrabbedPlayer = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_GrabTarget = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_RunAwayX = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RunAwayZ = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_NaturallySpawned = SynchedEntityData.m_135353_(KrampusEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * GeckoLib's per-entity animation state, created once per instance and handed back by
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Constructor used when a Forge spawn message builds the entity. It delegates to the main
	 * constructor with the registered KRAMPUS type, so both paths set up the same way.
	 */
	public KrampusEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KrampusVxModEntities.KRAMPUS.get(), world);
	}

	/**
	 * Every instance goes through here. The settings after super run before the first tick, so the
	 * AI goals and procedures see them from the start.
	 */
	public KrampusEntity(EntityType<KrampusEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		
		m_274367_(0.6f);
		
		m_21530_();
	}
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "krampus");
		this.f_19804_.m_135372_(DATA_IdleAnimation, "krampus.animation.idle");
		this.f_19804_.m_135372_(DATA_WalkingAnimation, "krampus.animation.walk");
		this.f_19804_.m_135372_(DATA_RunningAnimation, "krampus.animation.run");
		this.f_19804_.m_135372_(DATA_AttackAnimation, "krampus.animation.attack1");
		this.f_19804_.m_135372_(DATA_EventAnimation, "");
		this.f_19804_.m_135372_(DATA_PlayEventAnimation, false);
		this.f_19804_.m_135372_(DATA_CanAttackAnim, false);
		
		this.f_19804_.m_135372_(DATA_AmbientTimer, 0);
		this.f_19804_.m_135372_(DATA_ChaseTimer, 0);
		this.f_19804_.m_135372_(DATA_AI, 0);
		this.f_19804_.m_135372_(DATA_Attacking, 0);
		this.f_19804_.m_135372_(DATA_Chasing, false);
		this.f_19804_.m_135372_(DATA_IsBeingSeen, false);
		this.f_19804_.m_135372_(DATA_IsBeingLookedAt, false);
		this.f_19804_.m_135372_(DATA_CanSeePlayer, false);
		this.f_19804_.m_135372_(DATA_DespawnOverTimeTimer, 0);
		this.f_19804_.m_135372_(DATA_BagDespawnTimer, 0);
		this.f_19804_.m_135372_(DATA_FinisherTimer, 0);
		this.f_19804_.m_135372_(DATA_ChaseAmbientTimer, 0);
		this.f_19804_.m_135372_(DATA_AIIdleTimer, 0);
		this.f_19804_.m_135372_(DATA_LifeSpanTimer, 0);
		this.f_19804_.m_135372_(DATA_ChaseHurtTarget, "");
		this.f_19804_.m_135372_(DATA_ChaseHurtTimer, 0);
		this.f_19804_.m_135372_(DATA_WalkTarget, "");
		this.f_19804_.m_135372_(DATA_BreakDoorTimer, 0);
		this.f_19804_.m_135372_(DATA_BreakDoorAmount, 0);
		this.f_19804_.m_135372_(DATA_ChaseSection, 0);
		this.f_19804_.m_135372_(DATA_ChaseAmountRandomizer, 0);
		this.f_19804_.m_135372_(DATA_RandomLookEventCooldown, 0);
		this.f_19804_.m_135372_(DATA_LookedAtEventRandomizer, 0);
		this.f_19804_.m_135372_(DATA_RandomAttackAnim, 0);
		this.f_19804_.m_135372_(DATA_CreepTime, 0);
		this.f_19804_.m_135372_(DATA_CreepBoneCrackingSound, 0);
		this.f_19804_.m_135372_(DATA_CreepCooldown, 0);
		this.f_19804_.m_135372_(DATA_IsInBag, 0);
		this.f_19804_.m_135372_(DATA_PlayerAboveKrampusForTooLong, 0);
		this.f_19804_.m_135372_(DATA_ChaseTargetX, 0);
		this.f_19804_.m_135372_(DATA_ChaseTargetZ, 0);
		this.f_19804_.m_135372_(DATA_KrampusBagEventChance, 0);
		this.f_19804_.m_135372_(DATA_GrabbedPlayer, 0);
		this.f_19804_.m_135372_(DATA_GrabTarget, "");
		this.f_19804_.m_135372_(DATA_RunAwayX, 0);
		this.f_19804_.m_135372_(DATA_RunAwayZ, 0);
		this.f_19804_.m_135372_(DATA_NaturallySpawned, false);
	}
	
	/**
	 * Writes to synced data, so the new texture name reaches watchers of the entity and is saved
	 * with it.
	 */
	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Targets the nearest player, but the chase condition procedure is checked both when the
		// goal starts and on every continue check. The procedure can therefore stop a chase
		// already in progress, not just prevent one from starting.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && KrampusChaseConditionProcedure.execute(KrampusEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && KrampusChaseConditionProcedure.execute(KrampusEntity.this);
			}
		});
		// Melee attack with a speed modifier of 2.5. The reach check is overridden to return the
		// fixed value 4.0, whatever the size of the target.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 2.5, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return 4.0;
			}
		});
		// Random strolling runs only while the wander condition procedure agrees, both at start
		// and while walking.
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && KrampusWanderConditionProcedure.execute(KrampusEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && KrampusWanderConditionProcedure.execute(KrampusEntity.this);
			}
		});
		// Once hit, the attacker can become the target. This goal has no procedure gate, unlike
		// the player-targeting goal at priority 1.
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		// Random looking around is also gated at start and on continue, here by the look-around
		// condition procedure.
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && LookaroundconditionProcedure.execute(KrampusEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && LookaroundconditionProcedure.execute(KrampusEntity.this);
			}
		});
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("krampus_vx:entity.krampus.death"));
	}

	/**
	 * Refuses five specific damage types by returning false before the vanilla handling, so those
	 * sources deal no damage and none of super's hurt logic runs. Every other source goes on to
	 * super unchanged.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_276093_(DamageTypes.f_268585_))
			return false;
		if (source.m_276093_(DamageTypes.f_268526_))
			return false;
		if (source.m_276093_(DamageTypes.f_268482_))
			return false;
		if (source.m_276093_(DamageTypes.f_268493_))
			return false;
		if (source.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		KrampusEntityDiesProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The vanilla spawn setup runs first, so the spawn procedure sees a fully set-up entity.
		// The group data from super is returned unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		KrampusOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}
	
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
		compound.m_128359_("DataIdleAnimation", this.f_19804_.m_135370_(DATA_IdleAnimation));
		compound.m_128359_("DataWalkingAnimation", this.f_19804_.m_135370_(DATA_WalkingAnimation));
		compound.m_128359_("DataRunningAnimation", this.f_19804_.m_135370_(DATA_RunningAnimation));
		compound.m_128359_("DataAttackAnimation", this.f_19804_.m_135370_(DATA_AttackAnimation));
		compound.m_128359_("DataEventAnimation", this.f_19804_.m_135370_(DATA_EventAnimation));
		compound.m_128379_("DataPlayEventAnimation", this.f_19804_.m_135370_(DATA_PlayEventAnimation));
		compound.m_128379_("DataCanAttackAnim", this.f_19804_.m_135370_(DATA_CanAttackAnim));
		compound.m_128405_("DataAmbientTimer", this.f_19804_.m_135370_(DATA_AmbientTimer));
		compound.m_128405_("DataChaseTimer", this.f_19804_.m_135370_(DATA_ChaseTimer));
		compound.m_128405_("DataAI", this.f_19804_.m_135370_(DATA_AI));
		compound.m_128405_("DataAttacking", this.f_19804_.m_135370_(DATA_Attacking));
		compound.m_128379_("DataChasing", this.f_19804_.m_135370_(DATA_Chasing));
		compound.m_128379_("DataIsBeingSeen", this.f_19804_.m_135370_(DATA_IsBeingSeen));
		compound.m_128379_("DataIsBeingLookedAt", this.f_19804_.m_135370_(DATA_IsBeingLookedAt));
		compound.m_128379_("DataCanSeePlayer", this.f_19804_.m_135370_(DATA_CanSeePlayer));
		compound.m_128405_("DataDespawnOverTimeTimer", this.f_19804_.m_135370_(DATA_DespawnOverTimeTimer));
		compound.m_128405_("DataBagDespawnTimer", this.f_19804_.m_135370_(DATA_BagDespawnTimer));
		compound.m_128405_("DataFinisherTimer", this.f_19804_.m_135370_(DATA_FinisherTimer));
		compound.m_128405_("DataChaseAmbientTimer", this.f_19804_.m_135370_(DATA_ChaseAmbientTimer));
		compound.m_128405_("DataAIIdleTimer", this.f_19804_.m_135370_(DATA_AIIdleTimer));
		compound.m_128405_("DataLifeSpanTimer", this.f_19804_.m_135370_(DATA_LifeSpanTimer));
		compound.m_128359_("DataChaseHurtTarget", this.f_19804_.m_135370_(DATA_ChaseHurtTarget));
		compound.m_128405_("DataChaseHurtTimer", this.f_19804_.m_135370_(DATA_ChaseHurtTimer));
		compound.m_128359_("DataWalkTarget", this.f_19804_.m_135370_(DATA_WalkTarget));
		compound.m_128405_("DataBreakDoorTimer", this.f_19804_.m_135370_(DATA_BreakDoorTimer));
		compound.m_128405_("DataBreakDoorAmount", this.f_19804_.m_135370_(DATA_BreakDoorAmount));
		compound.m_128405_("DataChaseSection", this.f_19804_.m_135370_(DATA_ChaseSection));
		compound.m_128405_("DataChaseAmountRandomizer", this.f_19804_.m_135370_(DATA_ChaseAmountRandomizer));
		compound.m_128405_("DataRandomLookEventCooldown", this.f_19804_.m_135370_(DATA_RandomLookEventCooldown));
		compound.m_128405_("DataLookedAtEventRandomizer", this.f_19804_.m_135370_(DATA_LookedAtEventRandomizer));
		compound.m_128405_("DataRandomAttackAnim", this.f_19804_.m_135370_(DATA_RandomAttackAnim));
		compound.m_128405_("DataCreepTime", this.f_19804_.m_135370_(DATA_CreepTime));
		compound.m_128405_("DataCreepBoneCrackingSound", this.f_19804_.m_135370_(DATA_CreepBoneCrackingSound));
		compound.m_128405_("DataCreepCooldown", this.f_19804_.m_135370_(DATA_CreepCooldown));
		compound.m_128405_("DataIsInBag", this.f_19804_.m_135370_(DATA_IsInBag));
		compound.m_128405_("DataPlayerAboveKrampusForTooLong", this.f_19804_.m_135370_(DATA_PlayerAboveKrampusForTooLong));
		compound.m_128405_("DataChaseTargetX", this.f_19804_.m_135370_(DATA_ChaseTargetX));
		compound.m_128405_("DataChaseTargetZ", this.f_19804_.m_135370_(DATA_ChaseTargetZ));
		compound.m_128405_("DataKrampusBagEventChance", this.f_19804_.m_135370_(DATA_KrampusBagEventChance));
		compound.m_128405_("DataGrabbedPlayer", this.f_19804_.m_135370_(DATA_GrabbedPlayer));
		compound.m_128359_("DataGrabTarget", this.f_19804_.m_135370_(DATA_GrabTarget));
		compound.m_128405_("DataRunAwayX", this.f_19804_.m_135370_(DATA_RunAwayX));
		compound.m_128405_("DataRunAwayZ", this.f_19804_.m_135370_(DATA_RunAwayZ));
		compound.m_128379_("DataNaturallySpawned", this.f_19804_.m_135370_(DATA_NaturallySpawned));
	}
	
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Goes through setTexture so the loaded name is pushed into synced data like any other
		// change.
		if(compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataIdleAnimation"))
			this.f_19804_.m_135381_(DATA_IdleAnimation, compound.m_128461_("DataIdleAnimation"));
		if (compound.m_128441_("DataWalkingAnimation"))
			this.f_19804_.m_135381_(DATA_WalkingAnimation, compound.m_128461_("DataWalkingAnimation"));
		if (compound.m_128441_("DataRunningAnimation"))
			this.f_19804_.m_135381_(DATA_RunningAnimation, compound.m_128461_("DataRunningAnimation"));
		if (compound.m_128441_("DataAttackAnimation"))
			this.f_19804_.m_135381_(DATA_AttackAnimation, compound.m_128461_("DataAttackAnimation"));
		if (compound.m_128441_("DataEventAnimation"))
			this.f_19804_.m_135381_(DATA_EventAnimation, compound.m_128461_("DataEventAnimation"));
		if (compound.m_128441_("DataPlayEventAnimation"))
			this.f_19804_.m_135381_(DATA_PlayEventAnimation, compound.m_128471_("DataPlayEventAnimation"));
		if (compound.m_128441_("DataCanAttackAnim"))
			this.f_19804_.m_135381_(DATA_CanAttackAnim, compound.m_128471_("DataCanAttackAnim"));
		if (compound.m_128441_("DataAmbientTimer"))
			this.f_19804_.m_135381_(DATA_AmbientTimer, compound.m_128451_("DataAmbientTimer"));
		if (compound.m_128441_("DataChaseTimer"))
			this.f_19804_.m_135381_(DATA_ChaseTimer, compound.m_128451_("DataChaseTimer"));
		if (compound.m_128441_("DataAI"))
			this.f_19804_.m_135381_(DATA_AI, compound.m_128451_("DataAI"));
		if (compound.m_128441_("DataAttacking"))
			this.f_19804_.m_135381_(DATA_Attacking, compound.m_128451_("DataAttacking"));
		if (compound.m_128441_("DataChasing"))
			this.f_19804_.m_135381_(DATA_Chasing, compound.m_128471_("DataChasing"));
		if (compound.m_128441_("DataIsBeingSeen"))
			this.f_19804_.m_135381_(DATA_IsBeingSeen, compound.m_128471_("DataIsBeingSeen"));
		if (compound.m_128441_("DataIsBeingLookedAt"))
			this.f_19804_.m_135381_(DATA_IsBeingLookedAt, compound.m_128471_("DataIsBeingLookedAt"));
		if (compound.m_128441_("DataCanSeePlayer"))
			this.f_19804_.m_135381_(DATA_CanSeePlayer, compound.m_128471_("DataCanSeePlayer"));
		if (compound.m_128441_("DataDespawnOverTimeTimer"))
			this.f_19804_.m_135381_(DATA_DespawnOverTimeTimer, compound.m_128451_("DataDespawnOverTimeTimer"));
		if (compound.m_128441_("DataBagDespawnTimer"))
			this.f_19804_.m_135381_(DATA_BagDespawnTimer, compound.m_128451_("DataBagDespawnTimer"));
		if (compound.m_128441_("DataFinisherTimer"))
			this.f_19804_.m_135381_(DATA_FinisherTimer, compound.m_128451_("DataFinisherTimer"));
		if (compound.m_128441_("DataChaseAmbientTimer"))
			this.f_19804_.m_135381_(DATA_ChaseAmbientTimer, compound.m_128451_("DataChaseAmbientTimer"));
		if (compound.m_128441_("DataAIIdleTimer"))
			this.f_19804_.m_135381_(DATA_AIIdleTimer, compound.m_128451_("DataAIIdleTimer"));
		if (compound.m_128441_("DataLifeSpanTimer"))
			this.f_19804_.m_135381_(DATA_LifeSpanTimer, compound.m_128451_("DataLifeSpanTimer"));
		if (compound.m_128441_("DataChaseHurtTarget"))
			this.f_19804_.m_135381_(DATA_ChaseHurtTarget, compound.m_128461_("DataChaseHurtTarget"));
		if (compound.m_128441_("DataChaseHurtTimer"))
			this.f_19804_.m_135381_(DATA_ChaseHurtTimer, compound.m_128451_("DataChaseHurtTimer"));
		if (compound.m_128441_("DataWalkTarget"))
			this.f_19804_.m_135381_(DATA_WalkTarget, compound.m_128461_("DataWalkTarget"));
		if (compound.m_128441_("DataBreakDoorTimer"))
			this.f_19804_.m_135381_(DATA_BreakDoorTimer, compound.m_128451_("DataBreakDoorTimer"));
		if (compound.m_128441_("DataBreakDoorAmount"))
			this.f_19804_.m_135381_(DATA_BreakDoorAmount, compound.m_128451_("DataBreakDoorAmount"));
		if (compound.m_128441_("DataChaseSection"))
			this.f_19804_.m_135381_(DATA_ChaseSection, compound.m_128451_("DataChaseSection"));
		if (compound.m_128441_("DataChaseAmountRandomizer"))
			this.f_19804_.m_135381_(DATA_ChaseAmountRandomizer, compound.m_128451_("DataChaseAmountRandomizer"));
		if (compound.m_128441_("DataRandomLookEventCooldown"))
			this.f_19804_.m_135381_(DATA_RandomLookEventCooldown, compound.m_128451_("DataRandomLookEventCooldown"));
		if (compound.m_128441_("DataLookedAtEventRandomizer"))
			this.f_19804_.m_135381_(DATA_LookedAtEventRandomizer, compound.m_128451_("DataLookedAtEventRandomizer"));
		if (compound.m_128441_("DataRandomAttackAnim"))
			this.f_19804_.m_135381_(DATA_RandomAttackAnim, compound.m_128451_("DataRandomAttackAnim"));
		if (compound.m_128441_("DataCreepTime"))
			this.f_19804_.m_135381_(DATA_CreepTime, compound.m_128451_("DataCreepTime"));
		if (compound.m_128441_("DataCreepBoneCrackingSound"))
			this.f_19804_.m_135381_(DATA_CreepBoneCrackingSound, compound.m_128451_("DataCreepBoneCrackingSound"));
		if (compound.m_128441_("DataCreepCooldown"))
			this.f_19804_.m_135381_(DATA_CreepCooldown, compound.m_128451_("DataCreepCooldown"));
		if (compound.m_128441_("DataIsInBag"))
			this.f_19804_.m_135381_(DATA_IsInBag, compound.m_128451_("DataIsInBag"));
		if (compound.m_128441_("DataPlayerAboveKrampusForTooLong"))
			this.f_19804_.m_135381_(DATA_PlayerAboveKrampusForTooLong, compound.m_128451_("DataPlayerAboveKrampusForTooLong"));
		if (compound.m_128441_("DataChaseTargetX"))
			this.f_19804_.m_135381_(DATA_ChaseTargetX, compound.m_128451_("DataChaseTargetX"));
		if (compound.m_128441_("DataChaseTargetZ"))
			this.f_19804_.m_135381_(DATA_ChaseTargetZ, compound.m_128451_("DataChaseTargetZ"));
		if (compound.m_128441_("DataKrampusBagEventChance"))
			this.f_19804_.m_135381_(DATA_KrampusBagEventChance, compound.m_128451_("DataKrampusBagEventChance"));
		if (compound.m_128441_("DataGrabbedPlayer"))
			this.f_19804_.m_135381_(DATA_GrabbedPlayer, compound.m_128451_("DataGrabbedPlayer"));
		if (compound.m_128441_("DataGrabTarget"))
			this.f_19804_.m_135381_(DATA_GrabTarget, compound.m_128461_("DataGrabTarget"));
		if (compound.m_128441_("DataRunAwayX"))
			this.f_19804_.m_135381_(DATA_RunAwayX, compound.m_128451_("DataRunAwayX"));
		if (compound.m_128441_("DataRunAwayZ"))
			this.f_19804_.m_135381_(DATA_RunAwayZ, compound.m_128451_("DataRunAwayZ"));
		if (compound.m_128441_("DataNaturallySpawned"))
			this.f_19804_.m_135381_(DATA_NaturallySpawned, compound.m_128471_("DataNaturallySpawned"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Passes the current level and coordinates along with the entity itself, so the procedure
		// can act on the world around it as well as on its synced data.
		KrampusTickHandlerProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// the bounding box scale may change every tick
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_((float) KrampusBoundingBoxScaleProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this));
	}

	public static void init() {
	}

	/**
	 * Starts from the Mob base attribute set and overrides six attributes with this entity's
	 * values. The builder is returned unbuilt so the registration code can finish it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 120);
		builder = builder.m_22268_(Attributes.f_22284_, 8);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 192);
		builder = builder.m_22268_(Attributes.f_22278_, 0.6);
		return builder;
	}
	
	/**
	 * Drives the "movement" controller. While animationprocedure is not "empty", it returns STOP
	 * so the procedure controller's clip is not mixed with movement clips.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (animationprocedure.equals("empty")) {
			// An event animation takes priority over every movement state, including death.
			if (this.f_19804_.m_135370_(DATA_PlayEventAnimation)) {
				return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_EventAnimation)));
			}
			// Counts as standing still when not moving and the limb swing lies strictly between
			// -0.15 and 0.15, or whenever m_5912_ is true. For example, a swing of 0.1 while not
			// moving picks idle, while a swing of 0.2 while not moving, with m_5912_ false, falls
			// through to walk.
			if ((!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) || this.m_5912_()) {
				// The death clip is played once, not looped, and is only reachable through the
				// standing-still branch above.
				if (this.m_21224_()) {
					return event.setAndContinue(RawAnimation.begin().thenPlay("krampus.animation.death"));
				}
				// With m_5912_ true and the entity moving, the running loop replaces the walking
				// loop.
				if (this.m_5912_() && event.isMoving()) {
					return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_RunningAnimation)));
				}
				return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_IdleAnimation)));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_WalkingAnimation)));
			
		}
		return PlayState.STOP;
	}
	

	/**
	 * Drives the "attacking" controller by watching the swing progress from m_21324_ and turning
	 * it into a short swinging window tracked in game time.
	 */
	private PlayState attackingPredicate(AnimationState event) {
		double d1 = this.m_20185_() - this.f_19790_;
		double d0 = this.m_20189_() - this.f_19792_;
		float velocity = (float) Math.sqrt(d1 * d1 + d0 * d0);
		// Opens the window only on a change from not swinging to swinging, so lastSwing keeps the
		// time the swing began and not the latest frame.
		if (this.m_21324_(event.getPartialTick()) > 0f && !this.swinging) {
			this.swinging = true;
			this.lastSwing = this.m_9236_().m_46467_();
		}
		// Closes the window seven game ticks after it opened. For example, a swing starting at
		// time 100 ends at time 107 or later.
		if (this.swinging && this.lastSwing + 7L <= this.m_9236_().m_46467_()) {
			this.swinging = false;
		}
		// Starts the attack clip only when the controller has stopped. A clip already playing is
		// not cut short by a later swing in the same window.
		if (this.swinging && this.f_19804_.m_135370_(DATA_CanAttackAnim)
				&& event.getController().getAnimationState() == AnimationController.State.STOPPED) { 
			// Resetting first lets the same attack clip play again after it has finished once.
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay(this.f_19804_.m_135370_(DATA_AttackAnimation)));
		}
		// CONTINUE leaves the controller alone, so a clip already started keeps playing to its
		// end.
		return PlayState.CONTINUE;
	}

	/**
	 * swinging and lastSwing belong to attackingPredicate and hold state between its calls.
	 */
	private boolean swinging;
	private long lastSwing;
	/**
	 * Public one-shot clip name that outside code sets to play an animation. "empty" is the idle
	 * marker checked by both movementPredicate and procedurePredicate.
	 */
	public String animationprocedure = "empty";

	/**
	 * Drives the "procedure" controller. It plays the named clip once and returns the name to
	 * "empty" when the controller is stopped right after the clip is set.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		// A new clip is only set when the controller has stopped, so a clip in progress is not
		// restarted each frame.
		if ((!(animationprocedure).equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// If the controller is still stopped straight after setAnimation, the field goes back
			// to "empty" and the controller is reset. This hands control back to movementPredicate
			// on its next call.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			} 
		} else {
			// With no clip requested, STOP idles this controller. A requested name while a clip is
			// still running falls through to CONTINUE.
			if ((animationprocedure).equals("empty")) {
				return PlayState.STOP;
			}
		}
		return PlayState.CONTINUE;
	}



	@Override
	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ == 71) { 
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * Reads the synced ANIMATION string, which stays "undefined" until setAnimation writes it.
	 */
	public String getSyncedAnimation() { 
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<KrampusEntity>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<KrampusEntity>(this, "attacking", 4, this::attackingPredicate));
		data.add(new AnimationController<KrampusEntity>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

}
