package net.aldaro.krampusvx.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.krampusvx.procedures.KrampusDevOverlayDisplayOverlayIngameProcedure;
import net.aldaro.krampusvx.procedures.ReturnEventTimerProcedure;
import net.aldaro.krampusvx.procedures.ReturnHasOneDayPassedProcedure;
import net.aldaro.krampusvx.procedures.ReturnIsDaytimeProcedure;
import net.aldaro.krampusvx.procedures.ReturnSpawnChanceProcedure;
import net.aldaro.krampusvx.procedures.ReturnSpawnTimerProcedure;

/**
 * Draws the five dev labels in a column at the top left while the dev overlay flag is set. The values come from the
 * local player's level, so they are the copies the server last synced.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class KrampusDevOverlayOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.m_91087_().player;
		if (entity == null)
			return;
		Level world = entity.m_9236_();
		if (KrampusDevOverlayDisplayOverlayIngameProcedure.execute(world)) {
			event.getGuiGraphics().drawString(Minecraft.m_91087_().font, ReturnEventTimerProcedure.execute(world), 6, 6, -1);
			event.getGuiGraphics().drawString(Minecraft.m_91087_().font, ReturnHasOneDayPassedProcedure.execute(world), 6, 18, -1);
			event.getGuiGraphics().drawString(Minecraft.m_91087_().font, ReturnIsDaytimeProcedure.execute(world), 6, 30, -1);
			event.getGuiGraphics().drawString(Minecraft.m_91087_().font, ReturnSpawnChanceProcedure.execute(world), 6, 42, -1);
			event.getGuiGraphics().drawString(Minecraft.m_91087_().font, ReturnSpawnTimerProcedure.execute(world), 6, 54, -1);
		}
	}
}
