// Stand-in for the server API: only what the plug-ins call.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	String getVersion();
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayerExact(String name);
	World getWorld(String name);

	int broadcastMessage(String message);
	ConsoleCommandSender getConsoleSender();
	boolean dispatchCommand(CommandSender sender, String commandLine);
	PluginCommand getPluginCommand(String name);
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	ServicesManager getServicesManager();
	Inventory createInventory(InventoryHolder owner, int size);
	Inventory createInventory(InventoryHolder owner, int size, String title);
}
