// Stand-in for the host's KeyMapping.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
	private final String name;
	private final int keyCode;
	private final String category;
	private int clickCount;
	/**
	 * Drops the conflict context and input type, which the real mapping keeps.
	 */
	public KeyMapping(String name, IKeyConflictContext keyConflictContext, InputConstants.Type inputType, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
		this.category = category;
	}
	public String getName() { return name; }
	public int getKeyCode() { return keyCode; }
	public String getCategory() { return category; }
	public void click() { clickCount++; }
	public boolean consumeClick() {
		if (clickCount == 0) { return false; }
		clickCount--;
		return true;
	}
}
