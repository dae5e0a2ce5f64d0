// Stand-in for the host's Language.
package net.minecraft.locale;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
public final class Language {
	private static Language instance;
	private final Map<String, String> texts = new HashMap<>();
	public static synchronized Language getInstance() {
		if (instance == null) { instance = new Language(); }
		return instance;
	}
	public static synchronized void load(Iterable<String> namespaces) {
		Language language = getInstance();
		for (String namespace : namespaces) {
			try {
				// Reads only en_us from the classpath; the game loads the selected language
				// through its resource manager, with en_us as fallback.
				Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
				while (files.hasMoreElements()) {
					try (InputStream in = files.nextElement().openStream()) { language.texts.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))); }
				}
			} catch (IOException e) { throw new IllegalStateException("Cannot read the lang file of " + namespace, e); }
		}
	}
	public String getOrDefault(String key) { return texts.getOrDefault(key, key); }
	public boolean has(String key) { return texts.containsKey(key); }
	static Map<String, String> parse(String json) {
		Map<String, String> map = new HashMap<>();
		int[] at = {json.indexOf('{') + 1};
		while (true) {
			String key = string(json, at);
			if (key == null) { return map; }
			at[0] = json.indexOf(':', at[0]) + 1;
			map.put(key, string(json, at));
		}
	}
	private static String string(String json, int[] at) {
		int start = json.indexOf('"', at[0]);
		if (start < 0) { return null; }
		StringBuilder out = new StringBuilder();
		int i = start + 1;
		for (char c = json.charAt(i); c != '"'; c = json.charAt(++i)) {
			if (c == '\\') {
				char e = json.charAt(++i);
				switch (e) {
					case 'n' -> out.append('\n');
					case 't' -> out.append('\t');
					case 'u' -> {
						out.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
						i += 4;
					}
					default -> out.append(e);
				}
			} else { out.append(c); }
		}
		at[0] = i + 1;
		return out.toString();
	}
}
