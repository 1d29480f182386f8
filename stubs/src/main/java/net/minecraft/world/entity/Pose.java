// Host stand-in (Minecraft): poses.
package net.minecraft.world.entity;

public enum Pose {
	STANDING, DYING
}
