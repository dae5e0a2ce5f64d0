// Stand-in for the host's BlockItem.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
	public Block getBlock() { return block; }
	@Override
	public InteractionResult useOn(UseOnContext context) {
		BlockPos target = context.getClickedPos().relative(context.getClickedFace());
		// Refuses any target that is not air, where the game also places into replaceable blocks
		// and plays a sound.
		if (!context.getLevel().getBlockState(target).isAir()) { return InteractionResult.FAIL; }
		context.getLevel().setBlockAndUpdate(target, block.defaultBlockState());
		if (!context.getPlayer().getAbilities().instabuild) { context.getItemInHand().shrink(1); }
		return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
	}
}
