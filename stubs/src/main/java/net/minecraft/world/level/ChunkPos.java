// Stand-in for the host's ChunkPos.
package net.minecraft.world.level;
import net.minecraft.core.*;
public class ChunkPos {
	public final int x;
	public final int z;
	public ChunkPos(BlockPos pos) { this.x = pos.getX() >> 4; this.z = pos.getZ() >> 4; }
}
