// Host stand-in (Minecraft): a living entity: attributes, health, effects, swinging, death.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	public int f_20919_;
	protected boolean dead;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	public boolean swinging;
	public int swingTime;
	public float walkAnimationSpeed;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = type.getAttributes();
		if (attributes == null)
			throw new IllegalStateException("No attributes registered for " + type.getId());
		health = (float) getAttributeValue(Attributes.f_22276_);
	}

	@Override
	protected void m_8097_() {
	}

	public double getAttributeValue(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, (float) getAttributeValue(Attributes.f_22276_)));
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && !m_21224_();
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.getEffect());
		// Unlike Minecraft, a weaker but longer effect is rejected here rather than kept hidden to
		// resume when the stronger one ends.
		if (old == null || effect.getAmplifier() > old.getAmplifier() || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration()) {
			effects.put(effect.getEffect(), new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier(), false, false));
			return true;
		}
		return false;
	}

	public double getMovementSpeed() {
		MobEffectInstance slow = effects.get(MobEffects.f_19597_);
		double factor = slow == null ? 1 : Math.max(0, 1 - 0.15 * (slow.getAmplifier() + 1));
		return getAttributeValue(Attributes.f_22279_) * factor;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void swing() {
		if (!swinging || swingTime >= 3 || swingTime < 0) {
			swingTime = -1;
			swinging = true;
		}
	}

	public float m_21324_(float partialTick) {
		return swinging ? Math.max(0, (swingTime + partialTick) / 6f) : 0;
	}

	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != m_9236_())
			return false;
		Vec3 from = new Vec3(m_20185_(), getEyeY(), m_20189_());
		Vec3 to = new Vec3(other.m_20185_(), other.getEyeY(), other.m_20189_());
		double distance = Math.sqrt(from.distanceToSqr(to));
		if (distance > 128)
			return false;
		// Minecraft ray-casts against block collision shapes; this samples the line every 0.1
		// blocks and counts any block whose state has collision as solid.
		for (double d = 0; d < distance; d += 0.1) {
			double t = d / distance;
			if (m_9236_().m_8055_(net.minecraft.core.BlockPos.containing(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
					from.f_82481_ + (to.f_82481_ - from.f_82481_) * t)).hasCollision())
				return false;
		}
		return true;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || m_21224_() || isRemoved())
			return false;
		if (source.getEntity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
		}
		// Damage comes straight off health; Minecraft also applies armor, invulnerability ticks
		// after a hit and Forge hurt events.
		setHealth(health - amount);
		MinecraftServer.log("[server] " + describe() + " hurt by " + source + " for " + amount + ", health " + health);
		SoundEvent sound = m_21224_() ? m_5592_() : m_7975_(source);
		if (sound != null)
			m_9236_().m_5594_(null, blockPosition(), sound, getSoundSource(), 1, 1);
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	public SoundEvent m_5592_() {
		return null;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public void m_6667_(DamageSource source) {
		if (isRemoved() || dead)
			return;
		// Only flags and logs here; Minecraft also drops loot and posts Forge's death event.
		dead = true;
		MinecraftServer.log("[server] " + describe() + " died (" + source + ")");
	}

	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ >= 20 && !m_9236_().m_5776_() && !isRemoved())
			m_142687_(RemovalReason.KILLED);
	}

	protected void m_21226_() {
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (m_21224_())
			m_6153_();
		effects.values().removeIf(e -> !e.tick());
	}

	@Override
	public void tick() {
		super.tick();
		if (isRemoved())
			return;
		if (!m_21224_())
			m_146917_(Math.max(0, m_146888_() - 2));
		if (swinging && ++swingTime >= 6) {
			swingTime = 0;
			swinging = false;
		}
		if (!m_21224_())
			serverAiStep();
	}

	protected void serverAiStep() {
	}

	@Override
	public void copyFrom(Entity source) {
		super.copyFrom(source);
		LivingEntity living = (LivingEntity) source;
		health = living.health;
		f_20919_ = living.f_20919_;
		dead = living.dead;
		swinging = living.swinging;
		swingTime = living.swingTime;
		double moved = Math.hypot(m_20185_() - f_19790_, m_20189_() - f_19792_);
		walkAnimationSpeed += (Math.min(moved * 4, 1) - walkAnimationSpeed) * 0.4f;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		tag.putFloat("Health", health);
		tag.m_128405_("DeathTime", f_20919_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			health = tag.getFloat("Health");
		f_20919_ = tag.m_128451_("DeathTime");
	}
}
