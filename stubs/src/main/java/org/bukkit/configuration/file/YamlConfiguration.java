// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(r);
		} catch (IOException e) { // a missing file gives an empty configuration
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration c = new YamlConfiguration();
		try {
			Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
			// A top level that is not a map silently leaves this empty, where Bukkit reports an
			// invalid configuration.
			if (root instanceof Map) c.map = tidy((Map<?, ?>) root);
		} catch (RuntimeException e) {
			System.err.println("Cannot load configuration: " + e);
		}
		return c;
	}

	private static Map<String, Object> tidy(Map<?, ?> in) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : in.entrySet()) {
			out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? tidy((Map<?, ?>) e.getValue()) : e.getValue());
		}
		return out;
	}

	@Override public String saveToString() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		o.setAllowUnicode(true);
		String s = new Yaml(o).dump(values(options().copyDefaults()));
		return s.equals("{}\n") ? "" : s;
	}
}
