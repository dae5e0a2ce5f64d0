// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public void loadOrCreate(Path file) throws IOException {
		if (!Files.exists(file)) {
			StringBuilder out = new StringBuilder();
			for (ConfigValue<?> value : values) {
				out.append('#').append(value.comment).append('\n')
					.append("#Range: ").append(value.min).append(" ~ ").append(value.max).append('\n')
					.append(value.path).append(" = ").append(value.defaultValue).append("\n\n");
			}
			Files.createDirectories(file.getParent());
			Files.writeString(file, out);
		}
		Map<String, String> read = new HashMap<>();
		// Only flat key = value lines are read, keyed by the raw text before the first '=';
		// NeoForge reads the file as TOML, with tables and quoting.
		for (String line : Files.readAllLines(file)) {
			int eq = line.indexOf('=');
			if (!line.strip().startsWith("#") && eq > 0) { read.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip()); }
		}
		values.forEach(value -> value.load(read.get(value.path)));
	}
	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";
		public Builder comment(String comment) { this.comment = comment; return this; }
		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, comment, defaultValue, min, max)); }
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path, comment, defaultValue, min, max)); }
		private <V extends ConfigValue<?>> V add(V value) { values.add(value); comment = ""; return value; }
		public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
	}
	public static class ConfigValue<T extends Comparable<T>> implements java.util.function.Supplier<T> {
		private final String path;
		private final String comment;
		private final T defaultValue;
		private final T min;
		private final T max;
		private final Function<String, T> parser;
		private T value;
		ConfigValue(String path, String comment, T defaultValue, T min, T max, Function<String, T> parser) {
			this.path = path;
			this.comment = comment;
			this.defaultValue = defaultValue;
			this.min = min;
			this.max = max;
			this.parser = parser;
			this.value = defaultValue;
		}
		void load(String text) {
			try {
				T parsed = parser.apply(text);
				// An out-of-range value falls back to the default and the file is left as it is,
				// while NeoForge clamps the value to the range and corrects the file.
				value = parsed.compareTo(min) < 0 || parsed.compareTo(max) > 0 ? defaultValue : parsed;
			} catch (RuntimeException e) { value = defaultValue; }
		}
		public String getPath() { return path; }
		public T getDefault() { return defaultValue; }
		@Override
		public T get() { return value; }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, String comment, int defaultValue, int min, int max) { super(path, comment, defaultValue, min, max, Integer::valueOf); }
	}
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, String comment, double defaultValue, double min, double max) { super(path, comment, defaultValue, min, max, Double::valueOf); }
	}
}
