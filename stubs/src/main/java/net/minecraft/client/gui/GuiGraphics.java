// Stand-in for the host's GuiGraphics.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.*;

/**
 * Records each call as a line of text in drawn instead of rendering it.
 */
public class GuiGraphics {
	private final List<String> drawn = new ArrayList<>();
	public List<String> getDrawn() { return drawn; }
	public void fill(int minX, int minY, int maxX, int maxY, int color) { drawn.add(String.format("fill %d,%d to %d,%d #%08X", minX, minY, maxX, maxY, color)); }
	public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, color & 0xFFFFFF));
		return x + font.width(text);
	}
	public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color, true); }
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
}
