// Stand-in for the host's Abilities.
package net.minecraft.world.entity.player;
public class Abilities {
	public boolean instabuild;
	public boolean invulnerable;
	public boolean mayfly;
	public boolean flying;
}
