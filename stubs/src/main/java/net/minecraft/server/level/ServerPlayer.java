// Stand-in for the host's ServerPlayer.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.Consumer;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
/**
 * Runs server and client in one process: opening a menu builds the client menu and its screen
 * directly, where the game sends packets to a separate client.
 */
public class ServerPlayer extends Player {
	private final MinecraftServer server;
	private int permissionLevel = 4;
	private int containerCounter;
	public ServerPlayer(MinecraftServer server, ServerLevel level, UUID id, String name) { super(level, id, name); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public int getPermissionLevel() { return permissionLevel; }
	public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, serverLevel(), permissionLevel); }
	/** The server menu from the provider; the client's from the menu type reading the extra data, with its screen. */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (provider == null) {
			return OptionalInt.empty();
		}
		closeContainer();
		// Counts up without wrapping; the game cycles container ids from 1 to 100.
		int id = ++containerCounter;
		containerMenu = provider.createMenu(id, getInventory(), this);
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		extraDataWriter.accept(data);
		Minecraft client = Minecraft.getInstance();
		AbstractContainerMenu clientMenu = containerMenu.getType().create(id, client.player.getInventory(), data);
		client.player.containerMenu = clientMenu;
		MenuScreens.ScreenConstructor constructor = MenuScreens.SCREENS.get(containerMenu.getType());
		client.setScreen((Screen) constructor.create(clientMenu, client.player.getInventory(), provider.getDisplayName()));
		return OptionalInt.of(id);
	}
	@Override
	public void closeContainer() {
		if (containerMenu != null) {
			containerMenu.removed(this);
			super.closeContainer();
			Minecraft.getInstance().player.closeContainer();
			Minecraft.getInstance().setScreen(null);
		}
	}
	@Override
	public void tick() {
		super.tick();
		if (containerMenu != null && !containerMenu.stillValid(this)) {
			closeContainer();
		}
	}
}
