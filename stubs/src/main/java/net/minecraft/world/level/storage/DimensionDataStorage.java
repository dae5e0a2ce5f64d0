// Stand-in for the host's DimensionDataStorage: one SavedData for each name, read from and saved to data/<name>.dat.
package net.minecraft.world.level.storage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path folder;
	public DimensionDataStorage(Path folder) { this.folder = folder; }
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			Path file = folder.resolve(name + ".dat");
			try {
				// A file that cannot be read throws here, while Minecraft logs the error and falls
				// back to a new instance.
				return Files.exists(file) ? factory.deserializer().apply(NbtIo.read(file), RegistryAccess.EMPTY) : factory.constructor().get();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
	public void save() throws IOException {
		for (Map.Entry<String, SavedData> data : cache.entrySet()) {
			if (data.getValue().isDirty()) {
				NbtIo.write(data.getValue().save(new CompoundTag(), RegistryAccess.EMPTY), folder.resolve(data.getKey() + ".dat"));
				data.getValue().setDirty(false);
			}
		}
	}
}
