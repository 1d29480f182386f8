/*
 * Renders KrampusEntity with GeckoLib's GeoEntityRenderer, using one KrampusModel made when the
 * renderer is built.
 */
package net.aldaro.krampusvx.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.aldaro.krampusvx.entity.KrampusEntity;
import net.aldaro.krampusvx.entity.model.KrampusModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KrampusRenderer extends GeoEntityRenderer<KrampusEntity> {
	public KrampusRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new KrampusModel());
	}
}
