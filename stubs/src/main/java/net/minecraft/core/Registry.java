// Stand-in for the host's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	/**
	 * Never refuses a late entry; the game's registries throw once frozen after loading.
	 */
	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		@SuppressWarnings("unchecked")
		Registry<Object> raw = (Registry<Object>) registry;
		if (raw.byId.putIfAbsent(id, value) != null) { throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location()); }
		raw.byValue.put(value, id);
		return value;
	}
	public T get(ResourceLocation id) { return byId.get(id); }
	public ResourceLocation getKey(T value) { return byValue.get(value); }
	public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
	public Set<Map.Entry<ResourceLocation, T>> entrySet() { return byId.entrySet(); }
}
