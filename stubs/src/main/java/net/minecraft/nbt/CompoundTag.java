// Stand-in for the host's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	@Override
	public byte getId() { return TAG_COMPOUND; }
	public Set<String> getAllKeys() { return values.keySet(); }
	public void remove(String key) { values.remove(key); }
	public boolean contains(String key) { return values.containsKey(key); }
	public Object getValue(String key) { return values.get(key); }
	public void putValue(String key, Object value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	/**
	 * Keeps the UUID object; the game stores a UUID as an int array of four.
	 */
	public void putUUID(String key, UUID value) { values.put(key, value); }
	public Tag put(String key, Tag tag) { values.put(key, tag); return tag; }
	public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public long getLong(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
	public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
	public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public UUID getUUID(String key) { return (UUID) values.get(key); }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String key, int type) {
		if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type)) { return list; }
		return new ListTag();
	}
	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		// Writes numbers and booleans bare; the game's SNBT adds type suffixes such as 5L or 1b.
		values.forEach((key, value) -> out.append(out.length() > 1 ? "," : "").append(key).append(':')
			.append(value instanceof String s ? '"' + s + '"' : value));
		return out.append('}').toString();
	}
}
