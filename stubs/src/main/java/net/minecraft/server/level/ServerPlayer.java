// Stand-in for the host's ServerPlayer: the player on the server, with its permission level.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	private int permissionLevel = 4;
	public ServerPlayer(MinecraftServer server, ServerLevel level, UUID id, String name) { super(level, id, name); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, serverLevel(), permissionLevel); }
}
