// Stand-in for the host's StreamDecoder.
package net.minecraft.network.codec;
@FunctionalInterface
public interface StreamDecoder<I, T> { T decode(I buffer); }
