// Stand-in for the host's MinecraftServer.
package net.minecraft.server;
import java.nio.file.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;

public class MinecraftServer {
	private final Path gameDir;
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();
	public MinecraftServer(Path gameDir) {
		this.gameDir = gameDir;
		this.overworld = new ServerLevel(this);
		try { overworld.load(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}
	public Path getServerDirectory() { return gameDir; }
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	/**
	 * Takes no time budget and ticks only the overworld, unlike the host.
	 */
	public void tickServer() { overworld.tick(); }
	public void saveAll() throws java.io.IOException { overworld.save(); }
}
