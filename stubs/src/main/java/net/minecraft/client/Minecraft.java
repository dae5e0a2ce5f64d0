// Stand-in for the host's Minecraft (the client).
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import org.jetbrains.annotations.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	@Nullable
	public LocalPlayer player;
	@Nullable
	public ClientLevel level;
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	/**
	 * The size is fixed, while the real window follows the framebuffer and the GUI scale.
	 */
	private final Window window = new Window(427, 240);
	@Nullable
	private MinecraftServer singleplayerServer;
	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return window; }
	@Nullable
	public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
	public void setSingleplayerServer(MinecraftServer server) { this.singleplayerServer = server; }
	public void setScreen(@Nullable Screen screen) {
		if (this.screen != null && this.screen != screen) { this.screen.removed(); }
		this.screen = screen;
		if (screen != null) { screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight()); }
	}
}
