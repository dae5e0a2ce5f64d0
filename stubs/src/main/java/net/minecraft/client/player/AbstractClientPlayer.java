// Stand-in for the host's AbstractClientPlayer.
package net.minecraft.client.player;
import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
	/**
	 * Takes an id and a name, while the real constructor takes a GameProfile.
	 */
	protected AbstractClientPlayer(ClientLevel level, UUID id, String name) { super(level, id, name); }
}
