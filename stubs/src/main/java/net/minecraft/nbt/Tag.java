// Stand-in for the host's NBT Tag.
package net.minecraft.nbt;
public interface Tag {
	byte TAG_COMPOUND = 10;
	byte getId();
}
