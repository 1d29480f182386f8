// Host stand-in (Minecraft/Forge): an entity with position, box, synced data, capabilities and saving.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity implements ICapabilityProvider {
	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK
	}

	private static int counter;
	private final EntityType<?> type;
	private final Level level;
	private int id;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public double f_19790_, yo, f_19792_;
	private float yRot, xRot;
	public float yHeadRot;
	protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
	private EntityDimensions dimensions;
	private RemovalReason removalReason;
	private boolean shiftKeyDown;
	private int ticksFrozen;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float maxUpStep;
	public int tickCount;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// Minecraft takes every entity's id from one shared atomic counter; here an entity whose
		// level answers true to m_5776_ gets 0, and the rest count up from 1 after resetIds.
		this.id = level.m_5776_() ? 0 : ++counter;
		this.dimensions = type.getDimensions();
		m_8097_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.putAll(event.getCapabilities());
	}

	public static void resetIds() {
		counter = 0;
	}

	protected abstract void m_8097_();

	protected abstract void m_7380_(CompoundTag tag);

	protected abstract void m_7378_(CompoundTag tag);

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public SynchedEntityData getEntityData() {
		return f_19804_;
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		f_19790_ = x;
		yo = y;
		f_19792_ = z;
		this.yRot = yRot;
		this.xRot = xRot;
		this.yHeadRot = yRot;
	}

	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
	}

	public void setOldPos() {
		f_19790_ = x;
		yo = y;
		f_19792_ = z;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void faceTowards(double tx, double tz) {
		if (Math.abs(tx - x) > 1e-6 || Math.abs(tz - z) > 1e-6)
			yRot = yHeadRot = (float) (Math.atan2(tz - z, tx - x) * 180 / Math.PI) - 90;
	}

	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public float m_20206_() {
		return dimensions.height;
	}

	public float getBbWidth() {
		return dimensions.width;
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public float getEyeHeight() {
		return dimensions.height * 0.85f;
	}

	public AABB getBoundingBox() {
		double w = dimensions.width / 2;
		return new AABB(x - w, y, z - w, x + w, y + dimensions.height, z + w);
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.getDimensions();
	}

	public void m_6210_() {
		dimensions = m_6972_(Pose.STANDING);
	}

	public double m_20238_(Vec3 v) {
		return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceTo(Entity other) {
		return Math.sqrt(m_20275_(other.x, other.y, other.z));
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double dx, double dy, double dz) {
		m_20256_(new Vec3(dx, dy, dz));
	}

	public void m_20260_(boolean down) {
		shiftKeyDown = down;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public int m_146888_() {
		return ticksFrozen;
	}

	public void m_146917_(int ticks) {
		ticksFrozen = ticks;
	}

	public void m_274367_(float step) {
		maxUpStep = step;
	}

	public boolean m_20072_() {
		return level.m_8055_(blockPosition()).m_60734_() == Blocks.WATER;
	}

	/**
	 * Minecraft returns a Component here; this builds a plain string from the registry id, so
	 * minecraft:pig gives entity.minecraft.pig.
	 */
	public String getName() {
		return "entity." + ForgeRegistries.ENTITY_TYPES.getKey(type).toString().replace(':', '.');
	}

	public Component m_5446_() {
		return Component.literal(getName());
	}

	public String describe() {
		return "#" + id + " " + type.getId();
	}

	public boolean m_6084_() {
		return removalReason == null;
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason != null)
			return;
		removalReason = reason;
		if (!level.m_5776_())
			MinecraftServer.log("[server] - " + describe() + " (" + reason + ")");
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public void m_6075_() {
	}

	public void tick() {
		tickCount++;
		m_6075_();
		// Unlike Minecraft, the base tick moves the entity by its velocity with no collision, then
		// halves the velocity until |x|+|y|+|z| falls below 0.01, so an x speed of 0.4 moves 0.4,
		// 0.2, 0.1 and so on down to 0.00625, then stops.
		if (deltaMovement != Vec3.ZERO) {
			setPos(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
			Vec3 d = deltaMovement;
			deltaMovement = Math.abs(d.f_82479_) + Math.abs(d.f_82480_) + Math.abs(d.f_82481_) < 0.01 ? Vec3.ZERO : new Vec3(d.f_82479_ / 2, d.f_82480_ / 2, d.f_82481_ / 2);
		}
	}

	/** Takes the server entity's state, as the client's copy does each tick. */
	public void copyFrom(Entity source) {
		setOldPos();
		setPos(source.x, source.y, source.z);
		yRot = source.yRot;
		xRot = source.xRot;
		yHeadRot = source.yHeadRot;
		f_19804_.copyFrom(source.f_19804_);
		shiftKeyDown = source.shiftKeyDown;
		ticksFrozen = source.ticksFrozen;
		dimensions = source.dimensions;
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Minecraft saves position and rotation as Pos and Rotation lists and the UUID as an int
		// array; these separate keys and the string UUID differ, so the tags don't match
		// Minecraft's.
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.m_128359_("UUID", uuid.toString());
		tag.m_128405_("TicksFrozen", ticksFrozen);
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable serializable)
				caps.put(key.toString(), serializable.serializeNBT());
		});
		tag.put("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void load(CompoundTag tag) {
		moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		uuid = UUID.fromString(tag.m_128461_("UUID"));
		ticksFrozen = tag.m_128451_("TicksFrozen");
		CompoundTag caps = tag.getCompound("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable serializable && caps.m_128441_(key.toString()))
				serializable.deserializeNBT(caps.getCompound(key.toString()));
		});
		m_7378_(tag);
	}
}
