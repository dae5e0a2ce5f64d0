// Stand-in for the host's InputConstants.
package com.mojang.blaze3d.platform;
public final class InputConstants {
	private InputConstants() { }
	public enum Type {
		KEYSYM,
		SCANCODE,
		MOUSE
	}
}
