// Stand-in for the host's NbtIo: a compound tag to a file and back, each value behind a type byte.
package net.minecraft.nbt;
import java.io.*;
import java.nio.file.*;
import java.util.UUID;
public final class NbtIo {
	private NbtIo() { }
	public static void write(CompoundTag tag, Path file) throws IOException {
		Files.createDirectories(file.getParent());
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(file)))) { writeValue(out, tag); }
	}
	public static CompoundTag read(Path file) throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) { return (CompoundTag) readValue(in); }
	}
	/**
	 * Prefixes every list element with its type and counts compound keys; the game writes one
	 * element type per list and closes compounds with an end tag.
	 */
	private static void writeValue(DataOutputStream out, Object value) throws IOException {
		switch (value) {
			case Boolean b -> { out.writeByte(1); out.writeBoolean(b); }
			case Integer i -> { out.writeByte(3); out.writeInt(i); }
			case Long l -> { out.writeByte(4); out.writeLong(l); }
			case Float f -> { out.writeByte(5); out.writeFloat(f); }
			case Double d -> { out.writeByte(6); out.writeDouble(d); }
			case String s -> { out.writeByte(8); out.writeUTF(s); }
			case ListTag list -> {
				out.writeByte(9);
				out.writeInt(list.size());
				for (Tag element : list) { writeValue(out, element); }
			}
			case CompoundTag compound -> {
				out.writeByte(10);
				out.writeInt(compound.getAllKeys().size());
				for (String key : compound.getAllKeys()) { out.writeUTF(key); writeValue(out, compound.getValue(key)); }
			}
			case UUID id -> { out.writeByte(11); out.writeLong(id.getMostSignificantBits()); out.writeLong(id.getLeastSignificantBits()); }
			default -> throw new IOException("Cannot write " + value);
		}
	}
	private static Object readValue(DataInputStream in) throws IOException {
		return switch (in.readByte()) {
			case 1 -> in.readBoolean();
			case 3 -> in.readInt();
			case 4 -> in.readLong();
			case 5 -> in.readFloat();
			case 6 -> in.readDouble();
			case 8 -> in.readUTF();
			case 9 -> {
				ListTag list = new ListTag();
				for (int i = in.readInt(); i > 0; i--) { list.add((Tag) readValue(in)); }
				yield list;
			}
			case 10 -> {
				CompoundTag compound = new CompoundTag();
				for (int i = in.readInt(); i > 0; i--) { compound.putValue(in.readUTF(), readValue(in)); }
				yield compound;
			}
			case 11 -> new UUID(in.readLong(), in.readLong());
			default -> throw new IOException("Unknown tag type");
		};
	}
}
