// Stand-in for the host's BlockState.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	/**
	 * True only for Blocks.AIR here, while Minecraft also counts cave air and void air.
	 */
	public boolean isAir() { return block == Blocks.AIR; }
	public Map<Property<?>, Comparable<?>> getValues() { return values; }
	public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + block);
		}
		return property.getValueClass().cast(values.get(property));
	}
	/**
	 * Builds a new state on each call and does not check the value, while Minecraft returns its
	 * shared state and rejects values the property does not allow.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + block);
		}
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
	public net.minecraft.world.ItemInteractionResult useItemOn(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) { return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit); }
	public net.minecraft.world.InteractionResult useWithoutItem(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.BlockHitResult hit) { return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
	public int getLightEmission() { return block.getLightEmission(this); }
	/**
	 * Value equality here replaces the identity comparison of Minecraft's shared states.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
	@Override
	public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(block.toString());
		if (!values.isEmpty()) {
			StringBuilder props = new StringBuilder();
			values.forEach((p, v) -> props.append(props.isEmpty() ? "" : ",").append(p.getName()).append('=').append(v));
			out.append('[').append(props).append(']');
		}
		return out.toString();
	}
}
