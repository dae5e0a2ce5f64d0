// Stand-in for the host's Font (the stand-in draws no glyphs).
package net.minecraft.client.gui;
public class Font {
	public int width(String text) { return text.length() * 6; }
}
