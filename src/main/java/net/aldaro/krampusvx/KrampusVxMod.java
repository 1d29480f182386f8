/*
 * Bootstraps the mod: the constructor attaches the block, block entity, entity, particle and sound
 * deferred registers to the mod event bus and registers the common config spec. PACKET_HANDLER and
 * addNetworkMessage form the network channel that other classes add their messages to.
 */
package net.aldaro.krampusvx;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.aldaro.krampusvx.configuration.KrampusConfigConfiguration;
import net.aldaro.krampusvx.init.KrampusVxModBlockEntities;
import net.aldaro.krampusvx.init.KrampusVxModBlocks;
import net.aldaro.krampusvx.init.KrampusVxModEntities;
import net.aldaro.krampusvx.init.KrampusVxModParticleTypes;
import net.aldaro.krampusvx.init.KrampusVxModSounds;

@Mod("krampus_vx")
public class KrampusVxMod {
	public static final String MODID = "krampus_vx";
	/**
	 * Client and server accept each other only when both report exactly this string.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The world, map and player variables reach the clients through this channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	/**
	 * Next free id on the channel. Each addNetworkMessage call takes it and adds one, so ids
	 * follow call order: the first message gets 0 and the second gets 1.
	 */
	private static int messageID = 0;

	public KrampusVxMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		KrampusVxModBlocks.REGISTRY.register(bus);
		KrampusVxModBlockEntities.REGISTRY.register(bus);
		KrampusVxModEntities.REGISTRY.register(bus);
		KrampusVxModParticleTypes.REGISTRY.register(bus);
		KrampusVxModSounds.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, KrampusConfigConfiguration.SPEC);
	}

	/**
	 * Must be called the same number of times, in the same order, on client and server, so that
	 * each id names the same message type on both sides.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
