// Host stand-in (Minecraft): a level being generated.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
