// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private static Object[] next; // description, data folder, class loader of the plug-in about to be built

	/**
	 * Each instance reads what prepare last stored, so prepare must run just before construction;
	 * Bukkit requires its own plugin class loader instead.
	 */
	private final PluginDescriptionFile description = (PluginDescriptionFile) next[0];
	private final File dataFolder = (File) next[1];
	private final ClassLoader loader = (ClassLoader) next[2];
	private FileConfiguration config;

	/** Stand-in: the loader hands these over before the plug-in object (and its own fields) is built. */
	public static void prepare(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
		next = new Object[] { description, dataFolder, loader };
	}

	@Override public String getName() { return description.getName(); }
	@Override public PluginDescriptionFile getDescription() { return description; }
	@Override public File getDataFolder() { return dataFolder; }
	@Override public Server getServer() { return Bukkit.getServer(); }
	@Override public void onEnable() { }
	@Override public void onDisable() { }
	@Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return null;
	}

	/**
	 * Only the bare name is looked up; Bukkit also tries the name prefixed with the plugin name
	 * and a colon.
	 */
	public PluginCommand getCommand(String name) {
		PluginCommand c = getServer().getPluginCommand(name);
		return c != null && c.getPlugin() == this ? c : null;
	}

	@Override public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream in = getResource("config.yml");
		if (in == null) return;
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			config.setDefaults(YamlConfiguration.loadConfiguration(r));
		} catch (IOException e) {
			System.err.println("Cannot read the default config.yml: " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.err.println("Could not save config.yml: " + e);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false);
	}

	public void saveResource(String name, boolean replace) {
		InputStream in = getResource(name);
		if (in == null) throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
		File out = new File(dataFolder, name);
		try (InputStream i = in) {
			out.getParentFile().mkdirs();
			// An existing file is skipped silently when replace is false; Bukkit logs a warning.
			if (replace || !out.exists()) Files.copy(i, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.err.println("Could not save " + name + ": " + e);
		}
	}

	public InputStream getResource(String name) {
		try {
			URL url = loader.getResource(name);
			if (url == null) return null;
			URLConnection c = url.openConnection();
			c.setUseCaches(false);
			return c.getInputStream();
		} catch (IOException e) {
			return null;
		}
	}
}
