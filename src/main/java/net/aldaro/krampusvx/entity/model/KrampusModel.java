/*
 * Gives GeckoLib the animation, geometry and texture locations for the Krampus entity, all in the
 * krampus_vx namespace.
 */
package net.aldaro.krampusvx.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.aldaro.krampusvx.entity.KrampusEntity;

import software.bernie.geckolib.model.GeoModel;

public class KrampusModel extends GeoModel<KrampusEntity> {
	@Override
	public ResourceLocation getAnimationResource(KrampusEntity entity) {
		return new ResourceLocation("krampus_vx", "animations/krampus.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KrampusEntity entity) {
		return new ResourceLocation("krampus_vx", "geo/krampus.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KrampusEntity entity) {
		// Only the texture varies per entity. The string from getTexture becomes the file name, so
		// "krampus" gives textures/entities/krampus.png.
		return new ResourceLocation("krampus_vx", "textures/entities/" + entity.getTexture() + ".png");
	}

}
