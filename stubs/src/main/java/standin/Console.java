// The stand-in host's console, the mods' start: loads them in a game folder (default run/), joins a player at 0 64 0 and runs the lines read from standard input.
package standin;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.world.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.entity.IEntityWithComplexSpawn;

public final class Console {
	private final MinecraftServer server;
	private final ServerLevel level;
	private final ServerPlayer player;
	private final Minecraft client = Minecraft.getInstance();
	/** Each server entity's copy on the client. */
	private final Map<Entity, Entity> mirrored = new HashMap<>();
	public Console(Path gameDir) throws IOException {
		ModLoader.load(gameDir);
		server = new MinecraftServer(gameDir);
		level = server.overworld();
		UUID id = UUID.nameUUIDFromBytes("Player".getBytes());
		player = new ServerPlayer(server, level, id, "Player");
		player.moveTo(0, 64, 0, 0, 0);
		level.addFreshEntity(player);
		server.getPlayerList().getPlayers().add(player);
		client.setSingleplayerServer(server);
		client.level = new ClientLevel();
		client.player = new LocalPlayer(client.level, id, "Player");
		client.level.addFreshEntity(client.player);
		mirror();
		ModLoader.checkRendererTextures(client.level);
		for (ModContainer mod : ModLoader.getMods()) {
			StringJoiner counts = new StringJoiner(", ");
			for (Registry<?> registry : BuiltInRegistries.ORDER) {
				long count = registry.entrySet().stream().filter(entry -> entry.getKey().getNamespace().equals(mod.getModId())).count();
				counts.add(count + " " + registry.key().location().getPath());
			}
			System.out.println("Loaded mod " + mod.getModId() + ": " + counts);
		}
		System.out.println("Renderers: " + ModLoader.RENDERERS.keySet());
		System.out.println("Screens: " + net.minecraft.client.gui.screens.MenuScreens.SCREENS.keySet().stream().map(BuiltInRegistries.MENU::getKey).toList());
	}
	public static void main(String[] args) throws IOException {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		Console console = new Console(Path.of(args.length > 0 ? args[0] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				System.out.println("> " + line);
				if (!console.run(line.stripLeading())) {
					System.out.println("Stopped");
					return;
				}
			}
		}
		console.run("quit");
		System.out.println("Stopped");
	}
	public boolean run(String line) {
		String[] words = line.split("\\s+");
		try {
			switch (words[0]) {
				case "quit" -> {
					quit();
					return false;
				}
				case "save" -> save();
				case "hud" -> {
					GuiGraphics graphics = new GuiGraphics();
					NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
					graphics.getDrawn().forEach(System.out::println);
					// The event starts from a fixed modifier of 1.0, where the game's client first
					// computes it from the player's state.
					System.out.printf("FOV modifier %.2f%n", NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(client.player, 1.0F)).getNewFovModifier());
				}
				case "key" -> {
					ModLoader.KEY_MAPPINGS.stream().filter(key -> key.getName().equals(words[1]) || key.getKeyCode() == Character.toUpperCase(words[1].charAt(0)) && words[1].length() == 1).findFirst().orElseThrow().click();
					NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
				}
				case "use" -> {
					for (Player user : List.of(client.player, player)) {
						// Calls the item's use directly on both sides, without the cooldown and
						// spectator checks the game makes before a held item is used.
						if (!user.getMainHandItem().isEmpty()) { user.setItemInHand(InteractionHand.MAIN_HAND, user.getMainHandItem().getItem().use(user.level(), user, InteractionHand.MAIN_HAND).getObject()); }
					}
					mirror();
				}
				case "release" -> {
					client.player.releaseUsingItem();
					player.releaseUsingItem();
				}
				case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
				case "suggest" -> {
					String typed = line.substring(line.indexOf(' ') + 1);
					List<String> offered = server.getCommands().getDispatcher().getCompletionSuggestions(typed.substring(1), player.createCommandSourceStack());
					System.out.println(offered.isEmpty() ? "(no suggestions)" : String.join(", ", offered));
				}
				case "tp" -> {
					player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
					mirror();
				}
				case "look" -> {
					player.setYRot(Float.parseFloat(words[1]));
					player.setXRot(Float.parseFloat(words[2]));
					mirror();
				}
				case "walk" -> {
					player.zza = Float.parseFloat(words[1]);
					player.xxa = words.length > 2 ? Float.parseFloat(words[2]) : 0.0F;
				}
				case "op" -> {
					player.setPermissionLevel(Integer.parseInt(words[1]));
					System.out.println("Permission level " + player.getPermissionLevel());
				}
				case "block" -> block(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
				case "status" -> status();
				case "hold" -> {
					Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(words[1]));
					player.setItemInHand(InteractionHand.MAIN_HAND, item == null ? ItemStack.EMPTY : new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1));
					System.out.println("Holding " + player.getMainHandItem());
					mirror();
				}
				case "useon" -> useOn(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
				case "screen" -> {
					GuiGraphics graphics = new GuiGraphics();
					if (client.screen != null) { client.screen.render(graphics, 0, 0, 0.0F); }
					System.out.println(client.screen == null ? "No screen open" : String.join("\n", graphics.getDrawn()));
				}
				case "type" -> widgets(EditBox.class).get(Integer.parseInt(words[1]) - 1).setValue(words.length > 2 ? line.split("\\s+", 3)[2] : "");
				case "press" -> widgets(Button.class).stream().filter(b -> b.getMessage().getString().equals(line.substring(6))).findFirst().orElseThrow().onPress();
				case "close" -> player.closeContainer();
				case "entities" -> (words.length > 1 ? client.level : level).getAllEntities().forEach(entity -> System.out.println(describe(entity)));
				case "summon" -> {
					Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(words[1])).create(level);
					entity.moveTo(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0.0F, 0.0F);
					level.addFreshEntity(entity);
					System.out.println("Summoned " + describe(entity));
				}
				case "tabs" -> tabs();
				default -> {
					if (line.startsWith("/")) { server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line); } else { System.out.println("Unknown line: " + line); }
				}
			}
		} catch (RuntimeException e) { System.out.println("Cannot do that: " + e); }
		return true;
	}
	private void save() {
		try { server.saveAll(); } catch (IOException e) { throw new UncheckedIOException(e); }
		System.out.println("Saved the world");
	}
	/** The player leaves, the world is saved, then the client leaves it. */
	public void quit() {
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(player));
		save();
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
	}
	private void tick(int count) {
		// The client's own player is left out of the client-side tick here, while the game's
		// client ticks it every tick.
		for (int i = 0; i < count; i++) { server.tickServer(); mirror(); mirrored.values().forEach(copy -> { if (copy != client.player) { copy.tick(); } }); NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }
	}
	/**
	 * Copies server entities straight onto the client level where the game sends spawn and data
	 * packets, with spawn data passed through an in-memory buffer.
	 */
	private void mirror() {
		client.level.setGameTime(level.getGameTime());
		mirrored.put(player, client.player);
		for (Entity entity : level.getAllEntities()) {
			mirrored.computeIfAbsent(entity, e -> {
				Entity copy = e.getType().create(client.level);
				copy.setUUID(e.getUUID());
				if (e instanceof IEntityWithComplexSpawn spawned) {
					net.minecraft.network.RegistryFriendlyByteBuf buffer = new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(), level.registryAccess());
					spawned.writeSpawnData(buffer);
					((IEntityWithComplexSpawn) copy).readSpawnData(buffer);
				}
				client.level.addFreshEntity(copy);
				return copy;
			});
		}
		mirrored.entrySet().removeIf(pair -> {
			boolean gone = pair.getKey().isRemoved() && pair.getValue() != client.player;
			if (gone) { pair.getValue().discard(); }
			return gone;
		});
		client.level.getAllEntities().removeIf(Entity::isRemoved);
		mirrored.forEach((entity, copy) -> {
			Entity vehicle = entity.getVehicle() == null ? null : mirrored.get(entity.getVehicle());
			if (copy.getVehicle() != vehicle) {
				copy.stopRiding();
				if (vehicle != null) { copy.startRiding(vehicle); }
			}
			copy.moveTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
			copy.getEntityData().copyFrom(entity.getEntityData());
		});
		client.player.setItemInHand(InteractionHand.MAIN_HAND, player.getMainHandItem().copy());
	}
	/** Right-click on a block's top: its interaction with the held item, then without, then the item's use on it. */
	private void useOn(BlockPos pos) {
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).add(0, 0.5, 0), Direction.UP, pos, false);
		ItemStack stack = player.getMainHandItem();
		BlockState state = level.getBlockState(pos);
		ItemInteractionResult result = state.useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
		boolean done = result.consumesAction() || result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && state.useWithoutItem(level, player, hit).consumesAction();
		// Sneaking and item cooldowns are not checked here, unlike the game's server, which skips
		// the block step for a sneaking player holding an item and the item step while that item
		// cools down.
		if (!done && !stack.isEmpty()) { stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)); }
		mirror();
	}
	private <T> List<T> widgets(Class<T> type) { return client.screen.renderables.stream().filter(type::isInstance).map(type::cast).toList(); }
	private static String describe(Entity entity) {
		CompoundTag data = entity.saveWithoutId(new CompoundTag());
		List.of("X", "Y", "Z", "Yaw", "Pitch", "UUID", "Health").forEach(data::remove);
		return entity + (entity instanceof LivingEntity living ? String.format(" health %.1f/%.1f", living.getHealth(), living.getMaxHealth())
			+ (living.getActiveEffects().isEmpty() ? "" : " effects " + living.getActiveEffects()) : "")
			+ (entity instanceof Mob mob && mob.getTarget() != null ? " target #" + mob.getTarget().getId() : "") + (data.getAllKeys().isEmpty() || entity instanceof Player ? "" : " " + data);
	}
	private void block(BlockPos pos) {
		BlockEntity blockEntity = level.getBlockEntity(pos);
		System.out.println(level.getBlockState(pos) + (blockEntity == null ? "" : " " + blockEntity.saveWithoutMetadata(level.registryAccess())));
	}
	private void status() {
		System.out.printf("Player at %.2f %.2f %.2f, health %.1f/%.1f, permission level %d%n",
			player.getX(), player.getY(), player.getZ(), player.getHealth(), player.getMaxHealth(), player.getPermissionLevel());
		if (player.getVehicle() != null) { System.out.println("  riding " + player.getVehicle()); }
		player.getActiveEffects().forEach(effect -> System.out.println("  effect " + effect));
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			ItemStack stack = player.getInventory().getItem(slot);
			if (!stack.isEmpty()) { System.out.println("  slot " + slot + ": " + stack); }
		}
	}
	private void tabs() {
		for (Map.Entry<ResourceLocation, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
			StringJoiner items = new StringJoiner(", ");
			tab.getValue().getDisplayItems().forEach(stack -> items.add(stack.getItem().toString()));
			System.out.println(tab.getKey() + " \"" + tab.getValue().getDisplayName().getString() + "\": " + items);
		}
	}
}
