// Host stand-in (Minecraft): the client's connection and its player list.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> players = new HashMap<>();

	public PlayerInfo m_104949_(UUID id) {
		return players.get(id);
	}

	public void setPlayerInfo(UUID id, PlayerInfo info) {
		players.put(id, info);
	}
}
