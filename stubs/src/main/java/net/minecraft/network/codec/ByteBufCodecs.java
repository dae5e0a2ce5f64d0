// Stand-in for the host's ByteBufCodecs.
package net.minecraft.network.codec;
import java.nio.charset.*;
import java.util.*;
import io.netty.buffer.*;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
	StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of((buffer, value) -> {
		long rest = value;
		while ((rest & ~0x7FL) != 0) { buffer.writeByte((int) (rest & 0x7F) | 0x80); rest >>>= 7; }
		buffer.writeByte((int) rest);
	}, buffer -> {
		long value = 0;
		int shift = 0;
		byte b;
		do {
			b = buffer.readByte();
			value |= (long) (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	});
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> VAR_LONG.encode(buffer, value & 0xFFFFFFFFL),
		buffer -> VAR_LONG.decode(buffer).intValue());
	/**
	 * No length limit; the game's STRING_UTF8 rejects strings over 32767 characters.
	 */
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, value) -> {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		VAR_INT.encode(buffer, bytes.length);
		buffer.writeBytes(bytes);
	}, buffer -> {
		byte[] bytes = new byte[VAR_INT.decode(buffer)];
		buffer.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	});
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
		return codec -> StreamCodec.of((buffer, list) -> {
			VAR_INT.encode(buffer, list.size());
			list.forEach(value -> codec.encode(buffer, value));
		}, buffer -> {
			int size = VAR_INT.decode(buffer);
			List<V> list = new ArrayList<>(size);
			for (int i = 0; i < size; i++) { list.add(codec.decode(buffer)); }
			return list;
		});
	}
}
