// Stand-in for the host's ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
	private ItemStack item;
	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) { super(type, shooter, level); }
	protected abstract Item getDefaultItem();
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	/**
	 * Keeps the whole count, where the game stores a copy of one item.
	 */
	public void setItem(ItemStack stack) { this.item = stack.copy(); }
	@Override
	public ItemStack getItem() { return item == null ? new ItemStack(getDefaultItem()) : item; }
}
