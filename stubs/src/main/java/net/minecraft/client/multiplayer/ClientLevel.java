// Stand-in for the host's ClientLevel: its blocks are the integrated server's, as the client receives them.
package net.minecraft.client.multiplayer;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	public ClientLevel() { super(true); }
	@Override
	public BlockState getBlockState(BlockPos pos) { return Minecraft.getInstance().getSingleplayerServer().overworld().getBlockState(pos); }
	@Override
	public List<AbstractClientPlayer> players() {
		List<AbstractClientPlayer> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof AbstractClientPlayer player) { players.add(player); }
		}
		return players;
	}
}
