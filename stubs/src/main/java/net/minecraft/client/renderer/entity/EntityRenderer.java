// Host stand-in (Minecraft): draws an entity each frame; drawing needs its texture on the classpath.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract ResourceLocation getTextureLocation(T entity);

	public void render(T entity, float partialTick) {
		Minecraft.m_91087_().requireResource(getTextureLocation(entity));
	}
}
