// Stand-in for the host's EditBox.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, message); this.font = font; }
	public String getValue() { return value; }
	/**
	 * Has no length limit or filter, unlike the real box, which cuts values to 32 characters by
	 * default.
	 */
	public void setValue(String value) { this.value = value; }
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { guiGraphics.drawString(font, "[" + message.getString() + ": " + value + "]", x, y, 0xFFFFFF); }
}
