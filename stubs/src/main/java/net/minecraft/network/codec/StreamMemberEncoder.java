// Stand-in for the host's StreamMemberEncoder.
package net.minecraft.network.codec;
@FunctionalInterface
public interface StreamMemberEncoder<O, T> { void encode(T value, O buffer); }
