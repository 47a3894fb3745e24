/*
 * Static helpers used across the plugin: colour-code translation and stripping, coloured sends and
 * broadcasts, and two builders that put a named item into an inventory slot.
 */
package jss.multioptions.utils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

	public static String color(String s) {
		// Turns each '&' code into the server's colour code, so "&6[" becomes a gold "[".
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static String colorless(String s) {
		// Removes every colour code, leaving plain text.
		return ChatColor.stripColor(s);
	}

	public static void sendColorMessage(CommandSender sender, String text) {
		sender.sendMessage(color(text));
	}

	/**
	 * Behaves the same as sendColorMessage.
	 */
	public static void sendColorMessageSender(CommandSender sender, String text) {
		sendColorMessage(sender, text);
	}

	public static void sendBroascastColor(String text) {
		Bukkit.broadcastMessage(color(text));
	}

	/**
	 * Puts an item with a coloured name in the slot; hide hides its attribute lines.
	 */
	public static void getItem(Inventory inv, int slot, String name, int amount, int data, Material material, boolean hide) {
		// data becomes the item's damage value, narrowed to a short.
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(color(name));
		if (hide) {
			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		}
		item.setItemMeta(meta);
		inv.setItem(slot, item);
	}

	/**
	 * Puts an item of the numeric material id in the slot, with a coloured name and lore lines.
	 */
	public static void createItem(Inventory inv, int materialId, int amount, int slot, String name, String... lore) {
		// Uses the ItemStack constructor that takes a numeric material id.
		ItemStack item = new ItemStack(materialId, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(color(name));
		// Each lore line is coloured on its own; with no lore lines the lore becomes an empty
		// list.
		String[] lines = new String[lore.length];
		for (int i = 0; i < lore.length; i++) {
			lines[i] = color(lore[i]);
		}
		meta.setLore(Arrays.asList(lines));
		item.setItemMeta(meta);
		inv.setItem(slot, item);
	}
}
