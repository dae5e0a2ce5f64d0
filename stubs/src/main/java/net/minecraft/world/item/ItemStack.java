// Stand-in for the host's ItemStack.
package net.minecraft.world.item;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	/**
	 * Returns null for an empty stack, where the game returns the air item.
	 */
	public Item getItem() { return isEmpty() ? null : item; }
	public boolean is(Item other) { return !isEmpty() && item == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { setCount(count + amount); }
	public void shrink(int amount) { setCount(count - amount); }
	public int getMaxStackSize() { return isEmpty() ? 64 : item.getMaxStackSize(); }
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
	@Override
	public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
