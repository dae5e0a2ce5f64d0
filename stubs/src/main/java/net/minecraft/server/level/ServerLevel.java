// Stand-in for the host's ServerLevel.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof ServerPlayer player) { players.add(player); }
		}
		return players;
	}
	public void tick() {
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
		for (Entity entity : new ArrayList<>(entities)) {
			if (!entity.isRemoved()) { entity.tick(); }
		}
		for (Entity entity : entities) {
			if (entity.getVehicle() != null) { entity.getVehicle().positionRider(entity); }
		}
		entities.removeIf(Entity::isRemoved);
		tickBlockEntities();
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
		for (ServerPlayer player : players()) { NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player)); }
		gameTime++;
	}
}
