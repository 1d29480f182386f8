/*
 * Registers a command tree with three literal branches when Forge fires RegisterCommandsEvent on
 * the game bus. Each branch reads the source's level, and two of them also read three coordinates,
 * then passes them to a procedure class. The command keeps no state of its own.
 */
package net.aldaro.krampusvx.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.krampusvx.procedures.DevOverlayShowProcProcedure;
import net.aldaro.krampusvx.procedures.SetnearestkrampusinbagProcedure;
import net.aldaro.krampusvx.procedures.SetnearestkrampusputplayerinbagProcedure;

@Mod.EventBusSubscriber
public class KrampusDevCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// All three subcommands hang under the "krampus_vx:" root, which only operators (permission
		// level 2) may use. Each handler returns 0 whatever its procedure did.
		event.getDispatcher()
				.register(
						Commands.m_82127_("krampus_vx:").requires(s -> s.hasPermission(2)).then(Commands.m_82127_("dev_overlay")
								.then(Commands.m_82129_("devov", BoolArgumentType.bool())
										.executes(arguments -> {

											Level world = arguments.getSource().getUnsidedLevel();
											// The whole context is passed, not a parsed value, so
											// the boolean argument is read by its name "devov"
											// further on; renaming it here means changing that
											// lookup as well.
											DevOverlayShowProcProcedure.execute(world, arguments);
											return 0;
										})))
								.then(Commands.m_82127_("set_nearest_krampus_grab").executes(arguments -> {

									Level world = arguments.getSource().getUnsidedLevel();
									// x, y and z each come from a separate m_81371_() call on the
									// source, one component per call, and are passed on as plain
									// doubles with no rounding.
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									// The literal "set_nearest_krampus_grab" runs
									// SetnearestkrampusputplayerinbagProcedure, not the similarly
									// named inbag procedure. The two branches differ only in which
									// procedure receives the same world and coordinates.
									SetnearestkrampusputplayerinbagProcedure.execute(world, x, y, z);
									return 0;
								}))
								.then(Commands.m_82127_("set_nearest_krampus_inbag").executes(arguments -> {

									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									SetnearestkrampusinbagProcedure.execute(world, x, y, z);
									return 0;
								})));
	}
}
