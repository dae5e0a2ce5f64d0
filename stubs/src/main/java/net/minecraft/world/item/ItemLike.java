// Stand-in for the host's ItemLike.
package net.minecraft.world.item;
public interface ItemLike { Item asItem(); }
