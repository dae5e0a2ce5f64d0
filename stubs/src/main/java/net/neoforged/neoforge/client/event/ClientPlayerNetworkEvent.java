// Stand-in for NeoForge's ClientPlayerNetworkEvent.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;
public abstract class ClientPlayerNetworkEvent extends Event {
	/** Posted when the client leaves a world. */
	public static class LoggingOut extends ClientPlayerNetworkEvent {
	}
}
