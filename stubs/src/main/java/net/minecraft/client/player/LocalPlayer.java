// Stand-in for the host's LocalPlayer: the client's own player.
package net.minecraft.client.player;
import java.util.*;
import net.minecraft.client.multiplayer.*;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, UUID id, String name) { super(level, id, name); }
}
