// Stand-in for the host's StreamMemberEncoder: an encoder with the value first.
package net.minecraft.network.codec;
@FunctionalInterface
public interface StreamMemberEncoder<O, T> { void encode(T value, O buffer); }
