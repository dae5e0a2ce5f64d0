// Stand-in for the host's ItemEntity: a dropped stack lying in the world.
package net.minecraft.world.entity.item;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) { item = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("Item"))), tag.getInt("Count")); }
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// Writes an id string and a Count; Minecraft saves the whole stack as one compound under
		// Item.
		tag.putString("Item", String.valueOf(BuiltInRegistries.ITEM.getKey(item.getItem())));
		tag.putInt("Count", item.getCount());
	}
}
