// Stand-in for the host's EntityDataSerializer (the stand-in copies synched values as they are).
package net.minecraft.network.syncher;
public interface EntityDataSerializer<T> { }
