// Stand-in for the host's LocalPlayer.
package net.minecraft.client.player;
import java.util.*;
import net.minecraft.client.multiplayer.*;

/**
 * Takes only a level, id and name, unlike the host's constructor.
 */
public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, UUID id, String name) { super(level, id, name); }
}
