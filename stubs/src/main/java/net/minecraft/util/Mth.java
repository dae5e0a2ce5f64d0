// Stand-in for the host's Mth.
package net.minecraft.util;
public final class Mth {
	private Mth() { }
	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
	public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
	public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
	/**
	 * Exact here; the game's version approximates the angle.
	 */
	public static double atan2(double y, double x) { return Math.atan2(y, x); }
}
