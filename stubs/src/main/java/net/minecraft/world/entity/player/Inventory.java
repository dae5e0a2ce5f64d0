// Stand-in for the host's Inventory.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public final Player player;
	public final List<ItemStack> items = new ArrayList<>(List.of(fill(36)));
	public final List<ItemStack> offhand = new ArrayList<>(List.of(fill(1)));
	public int selected;
	public Inventory(Player player) { this.player = player; }
	private static ItemStack[] fill(int size) {
		ItemStack[] stacks = new ItemStack[size];
		java.util.Arrays.fill(stacks, ItemStack.EMPTY);
		return stacks;
	}
	public ItemStack getSelected() { return items.get(selected); }
	public int getContainerSize() { return items.size(); }
	public ItemStack getItem(int slot) { return items.get(slot); }
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
	/**
	 * Merges by item alone with no check of item data, and gives the selected slot and offhand
	 * none of the priority the game gives them.
	 */
	public boolean add(ItemStack stack) {
		for (ItemStack held : items) {
			if (stack.isEmpty()) { return true; }
			if (!held.isEmpty() && held.getItem() == stack.getItem() && held.getCount() < held.getMaxStackSize()) {
				int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
				held.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
			if (items.get(slot).isEmpty()) {
				int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
				items.set(slot, new ItemStack(stack.getItem(), moved));
				stack.shrink(moved);
			}
		}
		return stack.isEmpty();
	}
}
