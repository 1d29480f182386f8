// Host stand-in (Minecraft): a damage type read from its data file.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
