// Stand-in for the host's SpawnEggItem.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
public class SpawnEggItem extends Item {
	private final EntityType<? extends Mob> type;
	public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}
	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (context.getLevel().isClientSide) { return InteractionResult.SUCCESS; }
		BlockPos at = context.getClickedPos().relative(context.getClickedFace());
		// Ignores spawner blocks, which the game's egg retypes instead of spawning a mob.
		Entity entity = type.create(context.getLevel());
		entity.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
		context.getLevel().addFreshEntity(entity);
		if (!context.getPlayer().getAbilities().instabuild) { context.getItemInHand().shrink(1); }
		return InteractionResult.CONSUME;
	}
}
