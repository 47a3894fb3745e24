// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends CommandExecutor, TabCompleter {
	String getName();
	PluginDescriptionFile getDescription();
	File getDataFolder();
	Server getServer();
	FileConfiguration getConfig();
	void onEnable();
	void onDisable();
}
