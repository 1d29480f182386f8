/*
 * Renders ChickenEntity with the vanilla chicken model baked from ModelLayers.CHICKEN and a shadow
 * of radius 0.3.
 */
package net.aldaro.krampusvx.client.renderer;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.aldaro.krampusvx.entity.ChickenEntity;

public class ChickenRenderer extends MobRenderer<ChickenEntity, ChickenModel<ChickenEntity>> {
	public ChickenRenderer(EntityRendererProvider.Context context) {
		super(context, new ChickenModel<>(context.bakeLayer(ModelLayers.CHICKEN)), 0.3f);
	}

	@Override
	public ResourceLocation getTextureLocation(ChickenEntity entity) {
		// Every chicken gets the same texture from the krampus_vx namespace, and a new
		// ResourceLocation is built on each call.
		return new ResourceLocation("krampus_vx", "textures/entities/chicken.png");
	}
}
