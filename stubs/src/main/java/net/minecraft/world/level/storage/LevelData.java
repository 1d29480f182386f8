// Host stand-in (Minecraft): game time and day time.
package net.minecraft.world.level.storage;

public class LevelData {
	public long gameTime;
	public long dayTime;

	public long m_6793_() {
		return gameTime;
	}
}
