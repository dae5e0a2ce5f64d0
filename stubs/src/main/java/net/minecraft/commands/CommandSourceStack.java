// Stand-in for the host's CommandSourceStack.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import org.jetbrains.annotations.*;

public class CommandSourceStack implements SharedSuggestionProvider {
	@Nullable
	private final Entity entity;
	private final ServerLevel level;
	private final int permissionLevel;
	public CommandSourceStack(@Nullable Entity entity, ServerLevel level, int permissionLevel) {
		this.entity = entity;
		this.level = level;
		this.permissionLevel = permissionLevel;
	}
	@Nullable
	public Entity getEntity() { return entity; }
	public ServerLevel getLevel() { return level; }
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	/**
	 * Prints to standard output and ignores allowLogging; the game messages the source and may
	 * notify operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) { System.out.println(message.get().getString()); }
	public void sendFailure(Component message) { System.out.println(message.getString()); }
}
