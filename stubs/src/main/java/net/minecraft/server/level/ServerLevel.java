// Stand-in for the host's ServerLevel: the server's world, its tick, and its saving to world/ in the game folder.
package net.minecraft.server.level;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private final Path levelFile;
	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(server.getServerDirectory().resolve("world/data"));
		this.levelFile = server.getServerDirectory().resolve("world/level.dat");
	}
	/** The dirty saved data; the game time, the placed blocks with their block entities, and the entities but players. */
	public void save() throws IOException {
		dataStorage.save();
		// Writes all blocks and entities into level.dat; the game keeps them in per-chunk region
		// files, and its level.dat holds only world settings.
		CompoundTag level = new CompoundTag();
		level.putLong("Time", gameTime);
		ListTag placed = new ListTag();
		blocks.forEach((pos, state) -> {
			CompoundTag block = new CompoundTag();
			block.putLong("Pos", pos.asLong());
			block.putString("State", state.toString());
			if (getBlockEntity(pos) != null) { block.put("Entity", getBlockEntity(pos).saveWithoutMetadata(registryAccess())); }
			placed.add(block);
		});
		level.put("Blocks", placed);
		ListTag saved = new ListTag();
		for (Entity entity : entities) {
			if (!(entity instanceof Player)) {
				CompoundTag tag = entity.saveWithoutId(new CompoundTag());
				tag.putString("id", entity.getType().toString());
				saved.add(tag);
			}
		}
		level.put("Entities", saved);
		NbtIo.write(level, levelFile);
	}
	public void load() throws IOException {
		if (!Files.exists(levelFile)) {
			return;
		}
		CompoundTag level = NbtIo.read(levelFile);
		gameTime = level.getLong("Time");
		for (Tag element : level.getList("Blocks", Tag.TAG_COMPOUND)) {
			CompoundTag block = (CompoundTag) element;
			BlockPos pos = BlockPos.of(block.getLong("Pos"));
			setBlockAndUpdate(pos, parseState(block.getString("State")));
			BlockEntity blockEntity = getBlockEntity(pos);
			if (blockEntity != null) { blockEntity.loadWithComponents(block.getCompound("Entity"), registryAccess()); }
		}
		for (Tag element : level.getList("Entities", Tag.TAG_COMPOUND)) {
			CompoundTag tag = (CompoundTag) element;
			Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(this);
			entity.load(tag);
			addFreshEntity(entity);
		}
	}
	/** A state written as id[name=value,...]. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static BlockState parseState(String text) {
		String[] parts = text.split("[\\[\\]]");
		BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(parts[0])).defaultBlockState();
		for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0]) {
			String[] nameValue = pair.split("=");
			for (Property property : state.getValues().keySet()) {
				if (property.getName().equals(nameValue[0])) { state = state.setValue(property, (Comparable) property.getValue(nameValue[1]).orElseThrow()); }
			}
		}
		return state;
	}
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
		// Only Post, after the level's tick; NeoForge posts PlayerTickEvent.Pre and Post around
		// each player's own tick.
		for (ServerPlayer player : players()) { NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player)); }
		gameTime++;
	}
}
