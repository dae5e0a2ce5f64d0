// Stand-in for the host's Player.
package net.minecraft.world.entity.player;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	@Nullable
	public AbstractContainerMenu containerMenu;
	protected Player(Level level, UUID id, String name) { super(EntityType.PLAYER, level); this.name = name; setUUID(id); }
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
	}
	@Override
	public float getEyeHeight() { return 1.62F; }
	public Component getName() { return Component.literal(name); }
	public Inventory getInventory() { return inventory; }
	@Nullable
	public net.minecraft.world.entity.item.ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		net.minecraft.world.entity.item.ItemEntity dropped = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack);
		level().addFreshEntity(dropped);
		return dropped;
	}
	public Abilities getAbilities() { return abilities; }
	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
	}
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) { inventory.setItem(inventory.selected, stack); } else { inventory.offhand.set(0, stack); }
	}
	@Override
	public void tick() { super.tick(); tickInventory(); }
	public void tickInventory() {
		for (int slot = 0; slot < inventory.items.size(); slot++) {
			ItemStack stack = inventory.items.get(slot);
			if (!stack.isEmpty()) { stack.getItem().inventoryTick(stack, level(), this, slot, slot == inventory.selected); }
		}
		ItemStack offhand = inventory.offhand.get(0);
		if (!offhand.isEmpty()) { offhand.getItem().inventoryTick(offhand, level(), this, 0, false); }
	}
	public void displayClientMessage(Component message, boolean actionBar) { System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString()); }
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return openMenu(provider, buf -> { });
	}
	public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) { return OptionalInt.empty(); }
	/**
	 * Sets the menu to null, where the game puts the player back on their own inventory menu.
	 */
	public void closeContainer() { containerMenu = null; }
}
