// Host stand-in (Minecraft): starts the mod in the stand-in host and reads console lines from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public class Main {
	public static void main(String[] args) throws Exception {
		// The game directory is the first argument or run; Minecraft's Main parses named options
		// instead.
		MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run"), System.out::println);
		System.out.println("[host] ready: console verbs tick N, time N, tp X Y Z [YAW PITCH], gamemode MODE, deop, summon ID X Y Z [YAW], setblock X Y Z ID, "
				+ "hurt TARGET AMOUNT [TYPE], kill TARGET, data TARGET, block X Y Z, entities, reload, hud, quit; /command runs as the player");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.execute(line))
					break;
			} catch (Exception e) {
				System.out.println("[error] " + e);
			}
		}
	}
}
