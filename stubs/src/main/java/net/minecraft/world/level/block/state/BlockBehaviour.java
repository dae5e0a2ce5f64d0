// Stand-in for the host's BlockBehaviour.
package net.minecraft.world.level.block.state;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
	public static class Properties {
		private ToIntFunction<BlockState> lightEmission = state -> 0;
		private float destroyTime;
		public static Properties of() { return new Properties(); }
		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties copy = new Properties();
			copy.lightEmission = block.properties.lightEmission;
			copy.destroyTime = block.properties.destroyTime;
			return copy;
		}
		/**
		 * Sets only the destroy time here, while Minecraft's strength also sets explosion
		 * resistance.
		 */
		public Properties strength(float strength) { this.destroyTime = strength; return this; }
		/**
		 * Records nothing in this stub, while Minecraft sets a flag on the properties.
		 */
		public Properties requiresCorrectToolForDrops() { return this; }
		/**
		 * Records nothing in this stub, while Minecraft marks the block as not occluding.
		 */
		public Properties noOcclusion() { return this; }
		public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
		public int lightEmission(BlockState state) { return lightEmission.applyAsInt(state); }
	}
}
