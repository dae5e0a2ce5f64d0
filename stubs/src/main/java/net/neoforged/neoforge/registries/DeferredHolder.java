// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; }
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		ResourceKey<Registry<R>> registryKey = ResourceKey.createRegistryKey(key.registryName());
		R value = BuiltInRegistries.byKey(registryKey).get(key.location());
		if (value == null) { throw new NullPointerException("Trying to access unbound value: " + key.location()); }
		return (T) value;
	}
	@Override
	public R value() { return get(); }
}
