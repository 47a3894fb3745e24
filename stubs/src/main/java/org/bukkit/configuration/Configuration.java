// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.configuration;

import java.util.*;

public class Configuration {
	protected Map<String, Object> map = new LinkedHashMap<>();
	private Configuration defaults;

	public Object get(String path) {
		Object v = map;
		for (String key : path.split("\\.", -1)) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
		return v == null && defaults != null ? defaults.get(path) : v;
	}

	public String getString(String path) { return get(path) == null ? null : String.valueOf(get(path)); }
	/**
	 * A stored string "true" counts as true here; Bukkit's getBoolean accepts only a stored
	 * Boolean.
	 */
	public boolean getBoolean(String path) { return "true".equalsIgnoreCase(String.valueOf(get(path))); }
	public boolean contains(String path) { return get(path) != null; }
	public void setDefaults(Configuration defaults) { this.defaults = defaults; }

	public int getInt(String path) {
		Object v = get(path);
		try {
			// Numeric strings are parsed here, so "7.9" gives 7; Bukkit's getInt gives 0 for any
			// value that is not a Number.
			return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : (int) Double.parseDouble(v.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public List<String> getStringList(String path) {
		List<String> out = new ArrayList<>();
		if (get(path) instanceof List) for (Object o : (List<?>) get(path)) if (o != null) out.add(String.valueOf(o));
		return out;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(m.get(keys[i]) instanceof Map)) {
				if (value == null) return;
				m.put(keys[i], new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) m.get(keys[i]);
		}
		if (value == null) m.remove(keys[keys.length - 1]);
		else m.put(keys[keys.length - 1], value);
	}

	protected Map<String, Object> values(boolean withDefaults) {
		return withDefaults && defaults != null ? merge(map, defaults.values(true)) : map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> own, Map<String, Object> def) {
		Map<String, Object> out = new LinkedHashMap<>(own);
		for (Map.Entry<String, Object> e : def.entrySet()) {
			Object mine = out.get(e.getKey());
			if (mine == null) out.put(e.getKey(), e.getValue());
			else if (mine instanceof Map && e.getValue() instanceof Map) {
				out.put(e.getKey(), merge((Map<String, Object>) mine, (Map<String, Object>) e.getValue()));
			}
		}
		return out;
	}
}
