// Stand-in for the host's StateDefinition.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Holds one state, with each property at its first possible value, while Minecraft builds every
 * combination.
 */
public class StateDefinition<O, S> {
	private final BlockState any;
	private StateDefinition(BlockState any) { this.any = any; }
	@SuppressWarnings("unchecked")
	public S any() { return (S) any; }
	public static class Builder<O, S> {
		private final O owner;
		private final Map<Property<?>, Comparable<?>> properties = new LinkedHashMap<>();
		public Builder(O owner) { this.owner = owner; }
		public Builder<O, S> add(Property<?>... added) {
			for (Property<?> property : added) { properties.put(property, property.getPossibleValues().get(0)); }
			return this;
		}
		public StateDefinition<O, S> create() { return new StateDefinition<>(new BlockState((Block) owner, properties)); }
	}
}
