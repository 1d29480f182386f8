// Host stand-in (Minecraft/Forge): a player; its tick fires the player tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	@SuppressWarnings("unchecked")
	public static final EntityType<Player> TYPE = (EntityType<Player>) EntityType.player(AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1).m_22265_());
	private final GameProfile gameProfile;

	protected Player(Level level, GameProfile gameProfile) {
		super(TYPE, level);
		this.gameProfile = gameProfile;
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public abstract boolean isCreative();

	public abstract boolean isSpectator();

	@Override
	public String getName() {
		return gameProfile.getName();
	}

	@Override
	public Component m_5446_() {
		return Component.literal(getName());
	}

	@Override
	public String describe() {
		return getName();
	}

	/**
	 * This is fixed at 1.62 here; Minecraft lowers a player's eye height when crouching or
	 * swimming.
	 */
	@Override
	public float getEyeHeight() {
		return 1.62f;
	}

	@Override
	public SoundSource getSoundSource() {
		return SoundSource.PLAYERS;
	}

	@Override
	protected void m_6153_() {
		++f_20919_;
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
