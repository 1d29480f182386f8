/*
 * On the client only, links each of the two entity types to the constructor of its renderer when
 * Forge asks for entity renderers.
 */
package net.aldaro.krampusvx.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.krampusvx.client.renderer.ChickenRenderer;
import net.aldaro.krampusvx.client.renderer.KrampusRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KrampusVxModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The types are fetched with get(), which relies on entity registration having finished
		// before this event.
		event.registerEntityRenderer(KrampusVxModEntities.KRAMPUS.get(), KrampusRenderer::new);
		event.registerEntityRenderer(KrampusVxModEntities.CHICKEN.get(), ChickenRenderer::new);
	}
}
