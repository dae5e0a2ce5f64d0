// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceKey<Item> key) { super(key); }
	@Override
	public Item asItem() { return get(); }
	public ItemStack toStack() { return toStack(1); }
	public ItemStack toStack(int count) { return new ItemStack(get(), count); }
}
