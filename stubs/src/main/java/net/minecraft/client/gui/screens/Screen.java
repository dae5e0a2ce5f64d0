// Stand-in for the host's Screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }
	public final void init(Minecraft minecraft, int width, int height) {
		renderables.clear();
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		init();
	}
	protected void init() { }
	/**
	 * Public and holding only widgets, while the real list is protected and takes any Renderable.
	 */
	public final List<AbstractWidget> renderables = new ArrayList<>();
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(guiGraphics, mouseX, mouseY, partialTick);
		renderables.forEach(widget -> widget.render(guiGraphics, mouseX, mouseY, partialTick));
	}
	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }
	public void tick() { }
	public void removed() { }
	public void onClose() { minecraft.setScreen(null); }
}
