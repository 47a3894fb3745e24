// Stand-in for the server API: only what the plug-ins call.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() { }

	public static Server getServer() { return server; }
	/**
	 * Replaces any earlier server in this stub, whereas Bukkit's own setServer refuses a second
	 * call.
	 */
	public static void setServer(Server s) { server = s; }
	public static String getVersion() { return server.getVersion(); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static Inventory createInventory(InventoryHolder owner, int size) { return server.createInventory(owner, size); }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}
}
