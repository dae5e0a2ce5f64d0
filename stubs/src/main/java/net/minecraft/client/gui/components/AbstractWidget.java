// Stand-in for the host's AbstractWidget.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
public abstract class AbstractWidget {
	protected final int x;
	protected final int y;
	protected final Component message;
	/**
	 * Keeps no width or height, unlike the real widget.
	 */
	protected AbstractWidget(int x, int y, Component message) { this.x = x; this.y = y; this.message = message; }
	public Component getMessage() { return message; }
	public abstract void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
