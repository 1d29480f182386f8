// Host stand-in (Minecraft): the local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
