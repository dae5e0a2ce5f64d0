// Stand-in for the host's DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public final class DefaultAttributes {
	/**
	 * Only the player is registered here, while the game's map holds every living entity type and
	 * cannot be changed.
	 */
	public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build()));
	private DefaultAttributes() { }
	public static AttributeSupplier getSupplier(EntityType<?> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null) { throw new IllegalStateException("No attributes registered for " + type); }
		return supplier;
	}
}
