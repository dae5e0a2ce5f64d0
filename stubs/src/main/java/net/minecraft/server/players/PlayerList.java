// Stand-in for the host's PlayerList.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.*;
import org.jetbrains.annotations.*;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	public List<ServerPlayer> getPlayers() { return players; }
	@Nullable
	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer player : players) {
			if (player.getUUID().equals(id)) { return player; }
		}
		return null;
	}
}
