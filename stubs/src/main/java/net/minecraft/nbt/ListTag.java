// Stand-in for the host's ListTag.
package net.minecraft.nbt;
import java.util.*;
public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	@Override
	public byte getId() { return 9; }
	@Override
	public Tag get(int index) { return list.get(index); }
	@Override
	public int size() { return list.size(); }
	@Override
	public void add(int index, Tag tag) { list.add(index, tag); }
	@Override
	public Tag remove(int index) { return list.remove(index); }
	/**
	 * An out-of-range index throws here, while the host returns an empty compound.
	 */
	public CompoundTag getCompound(int index) { return list.get(index) instanceof CompoundTag c ? c : new CompoundTag(); }
	@Override
	public String toString() { return list.toString(); }
}
