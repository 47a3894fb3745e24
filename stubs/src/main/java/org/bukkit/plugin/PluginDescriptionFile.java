// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class PluginDescriptionFile {
	private final String name, version, main;
	private Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> m = new Yaml(new SafeConstructor(new LoaderOptions())).load(new InputStreamReader(in, StandardCharsets.UTF_8));
		// Bukkit throws InvalidDescriptionException here instead.
		if (m == null || m.get("name") == null || m.get("main") == null) throw new IllegalArgumentException("plugin.yml needs name and main");
		name = m.get("name").toString();
		main = m.get("main").toString();
		// A missing version becomes the text null; Bukkit rejects a plugin.yml without one.
		version = String.valueOf(m.get("version"));
		if (m.get("commands") instanceof Map) commands = (Map<String, Map<String, Object>>) m.get("commands");
	}

	public String getName() { return name; }
	public String getVersion() { return version; }
	public String getMain() { return main; }
	public Map<String, Map<String, Object>> getCommands() { return commands; }
}
