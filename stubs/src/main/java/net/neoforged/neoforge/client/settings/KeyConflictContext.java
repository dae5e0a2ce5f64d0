// Stand-in for NeoForge's KeyConflictContext.
package net.neoforged.neoforge.client.settings;
import net.minecraft.client.*;
public enum KeyConflictContext implements IKeyConflictContext {
	UNIVERSAL,
	GUI,
	IN_GAME;
	@Override
	public boolean isActive() {
		boolean screenOpen = Minecraft.getInstance().screen != null;
		return this == UNIVERSAL || (this == GUI) == screenOpen;
	}
}
