// Host stand-in (Minecraft): a network packet.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
