// Stand-in for the host's RandomSource, over java.util.Random.
package net.minecraft.util;
import java.util.*;
/**
 * Lacks the host's nextLong, nextGaussian, setSeed and fork.
 */
public interface RandomSource {
	int nextInt();
	int nextInt(int bound);
	double nextDouble();
	float nextFloat();
	boolean nextBoolean();
	default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
	static RandomSource create() { return create(new Random().nextLong()); }
	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			public int nextInt() { return random.nextInt(); }
			public int nextInt(int bound) { return random.nextInt(bound); }
			public double nextDouble() { return random.nextDouble(); }
			public float nextFloat() { return random.nextFloat(); }
			public boolean nextBoolean() { return random.nextBoolean(); }
		};
	}
}
