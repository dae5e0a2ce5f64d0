// Stand-in for the host's IEntityWithComplexSpawn: extra data written with an entity's spawn on the client.
package net.neoforged.neoforge.entity;
import net.minecraft.network.RegistryFriendlyByteBuf;
public interface IEntityWithComplexSpawn {
	void writeSpawnData(RegistryFriendlyByteBuf buffer);
	void readSpawnData(RegistryFriendlyByteBuf additionalData);
}
