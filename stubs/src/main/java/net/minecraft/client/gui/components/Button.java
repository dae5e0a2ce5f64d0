// Stand-in for the host's Button.
package net.minecraft.client.gui.components;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
public class Button extends AbstractWidget {
	private final OnPress onPress;
	protected Button(int x, int y, Component message, OnPress onPress) { super(x, y, message); this.onPress = onPress; }
	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public void onPress() { onPress.onPress(this); }
	/**
	 * Draws the label as <text> instead of a button sprite.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { guiGraphics.drawString(Minecraft.getInstance().font, "<" + message.getString() + ">", x, y, 0xFFFFFF); }
	@FunctionalInterface
	public interface OnPress {
		void onPress(Button button);
	}
	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x;
		private int y;
		Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
		/**
		 * Width and height are ignored.
		 */
		public Builder bounds(int x, int y, int width, int height) { this.x = x; this.y = y; return this; }
		public Button build() { return new Button(x, y, message, onPress); }
	}
}
