/*
 * Holds the mod's saved variables at three scopes and keeps clients in step with the server.
 * Server code gets a MapVariables or WorldVariables through get, changes its fields, then calls
 * syncData, which marks the data for saving and sends a SavedDataSyncMessage. The client handler
 * then puts that message's object into the static clientSide copy. PlayerVariables ride on each
 * player as a capability attached by PlayerVariablesProvider, and syncPlayerVariables sends them
 * to their own player. Both message kinds are registered on the channel at common setup, before
 * any sync can be sent.
 */
package net.aldaro.krampusvx.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.aldaro.krampusvx.KrampusVxMod;

/**
 * MapVariables are kept once for the whole save, with the overworld. WorldVariables are kept once per dimension.
 * PlayerVariables are a capability on each player. On the client, get() answers the copy the last sync sent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KrampusVxModVariables {
	/**
	 * Runs once at common setup. The two messages get consecutive channel ids in this call order,
	 * so both sides must register them in the same order.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		KrampusVxMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		KrampusVxMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers PlayerVariables as a capability type, so that PLAYER_VARIABLES_CAPABILITY can
		// be attached and looked up.
		event.register(PlayerVariables.class);
	}

	/**
	 * Per-dimension data, saved in each level's data storage under DATA_NAME. Its fields are
	 * public, and a change stays only in memory until syncData is called.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "krampus_vx_worldvars";
		public boolean IsDayTime = false;
		public boolean HasOneDayPassed = false;
		public double KMSpawnChance = 0;
		/**
		 * Client copy, holding the defaults false and 0 until the first type 1 message replaces
		 * it.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * Used both by computeIfAbsent when saved data exists and by the message decoder.
		 * getDouble yields 0 for a missing KMSpawnChance key.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			IsDayTime = nbt.m_128471_("IsDayTime");
			HasOneDayPassed = nbt.m_128471_("HasOneDayPassed");
			KMSpawnChance = nbt.getDouble("KMSpawnChance");
		}

		/**
		 * Writes the same three keys that read() reads; the names must stay in step or saved
		 * values are lost on load.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.m_128379_("IsDayTime", IsDayTime);
			nbt.m_128379_("HasOneDayPassed", HasOneDayPassed);
			nbt.putDouble("KMSpawnChance", KMSpawnChance);
			return nbt;
		}

		/**
		 * Marks the data dirty so the storage writes it on its next save. Then, when m_5776_ is
		 * false, it sends a type 1 copy to the players in this level's dimension.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof Level level && !level.m_5776_())
				KrampusVxMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * A ServerLevel gives its own stored copy, made with the no-arg constructor the first
		 * time. Any other accessor gets clientSide, so client code reads what the last sync sent.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(WorldVariables::load, WorldVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Save-wide data: get always reads it from the level keyed by Level.f_46428_, so every
	 * dimension shares one copy.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "krampus_vx_mapvars";
		public boolean ShowKrampusDevOverlay = false;
		public double KrampusSpawnTimer = 0;
		/**
		 * Client copy, holding false and 0 until the first type 0 message replaces it.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			ShowKrampusDevOverlay = nbt.m_128471_("ShowKrampusDevOverlay");
			KrampusSpawnTimer = nbt.getDouble("KrampusSpawnTimer");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.m_128379_("ShowKrampusDevOverlay", ShowKrampusDevOverlay);
			nbt.putDouble("KrampusSpawnTimer", KrampusSpawnTimer);
			return nbt;
		}

		/**
		 * Marks the data dirty, then, when m_5776_ is false, sends a type 0 copy to every
		 * connected player, since this data is not tied to one dimension.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof Level level && !level.m_5776_())
				KrampusVxMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		public static MapVariables get(LevelAccessor world) {
			// Any ServerLevelAccessor, whatever its dimension, reaches the same stored object
			// through m_6018_ and m_7654_.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).getDataStorage().computeIfAbsent(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Type 0 carries MapVariables and type 1 WorldVariables; the client replaces its copy with the one received.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private final SavedData data;

		/**
		 * Decodes in the order buffer() wrote: first the int type, then the NBT, which is loaded
		 * as MapVariables for 0 and as WorldVariables for any other value.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			this.data = this.type == 0 ? MapVariables.load(buffer.readNbt()) : WorldVariables.load(buffer.readNbt());
		}

		/**
		 * Sender side: holds the live SavedData object, which buffer() turns into NBT when the
		 * channel encodes the message.
		 */
		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.writeNbt(message.data.save(new CompoundTag()));
		}

		/**
		 * The swap is queued with enqueueWork, so it runs on the client's main thread rather than
		 * the network thread. The cast assumes the type code matches the data class, as syncData
		 * and the decoder pair them.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (message.type == 0)
					MapVariables.clientSide = (MapVariables) message.data;
				else
					WorldVariables.clientSide = (WorldVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Subscribed on the Forge bus, this attaches one fresh provider, and so one PlayerVariables,
	 * to every Player entity as it is created, on either side.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("krampus_vx", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always hands out the same playerVariables object, so a change made
		 * through the capability reaches what serializeNBT saves.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional; side is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * serializeNBT and deserializeNBT carry the variables along with the player's saved data.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player flags; a change reaches the client only after syncPlayerVariables is called.
	 */
	public static class PlayerVariables {
		public boolean KrampusChaseInRange = false;

		/**
		 * Only a ServerPlayer gets a packet, and it goes to that player alone; a call with any
		 * other entity does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				KrampusVxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("KrampusChaseInRange", KrampusChaseInRange);
			return nbt;
		}

		/**
		 * Expects the CompoundTag that writeNBT makes.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			KrampusChaseInRange = nbt.m_128471_("KrampusChaseInRange");
		}
	}

	/**
	 * Carries one player's variables to that player's client.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data = new PlayerVariables();

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			data.readNBT(buffer.readNbt());
		}

		/**
		 * Copies the field into this message's own PlayerVariables, so the message does not share
		 * the sender's object.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data.KrampusChaseInRange = data.KrampusChaseInRange;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeNbt((CompoundTag) message.data.writeNBT());
		}

		/**
		 * Queued onto the client's main thread, it updates the field of the local player's
		 * existing capability in place, and does nothing if the player has no such capability.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> Minecraft.m_91087_().player.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> variables.KrampusChaseInRange = message.data.KrampusChaseInRange));
			context.setPacketHandled(true);
		}
	}
}
