// Stand-in for the host's SynchedEntityData.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
	private static int nextId;
	private final Map<EntityDataAccessor<?>, Object> values;
	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) { this.values = values; }
	/**
	 * One global counter; the game numbers ids per entity class hierarchy.
	 */
	public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(nextId++, serializer); }
	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!values.containsKey(accessor)) { throw new IllegalStateException("Entity data " + accessor.id() + " was not defined"); }
		return (T) values.get(accessor);
	}
	/**
	 * No dirty flag or update callback here, unlike the game.
	 */
	public <T> void set(EntityDataAccessor<T> accessor, T value) { get(accessor); values.put(accessor, value); }
	public void copyFrom(SynchedEntityData other) { values.putAll(other.values); }
	public static class Builder {
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
		public Builder(Object owner) { }
		public <T> Builder define(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); return this; }
		public SynchedEntityData build() { return new SynchedEntityData(values); }
	}
}
