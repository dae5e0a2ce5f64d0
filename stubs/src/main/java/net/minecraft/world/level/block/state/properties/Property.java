// Stand-in for the host's Property of a block state.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
/**
 * Compared by identity here, while Minecraft's Property equals compares name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> valueClass;
	protected Property(String name, Class<T> valueClass) { this.name = name; this.valueClass = valueClass; }
	public String getName() { return name; }
	public Class<T> getValueClass() { return valueClass; }
	public abstract List<T> getPossibleValues();
	public Optional<T> getValue(String text) { return getPossibleValues().stream().filter(value -> value.toString().equals(text)).findFirst(); }
}
