// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import stubs.StandInServer;

public class Player extends Entity implements CommandSender, InventoryHolder {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Spigot spigot = new Spigot();
	private final List<String> received = new ArrayList<>();
	private final String displayName;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory open;

	public Player(String name, Location location, boolean op, Set<String> permissions) {
		super(EntityType.PLAYER, location);
		this.name = displayName = name;
		this.op = op;
		this.permissions = permissions;
	}

	@Override public String getName() { return name; }
	public String getDisplayName() { return displayName; }

	@Override public void sendMessage(String text) {
		received.add(text);
		StandInServer.emit(name + " <- " + text);
	}

	@Override public boolean isOp() { return op; }

	@Override public boolean hasPermission(String node) {
		for (String p : permissions) if (p.equalsIgnoreCase(node)) return true;
		return op;
	}

	/**
	 * Always reports success here; Bukkit's teleport returns false when a listener cancels the
	 * teleport event.
	 */
	@Override public boolean teleport(Location to) {
		super.teleport(to);
		StandInServer.emit(name + " teleported to " + to);
		return true;
	}

	public void respawn(Location to) {
		super.teleport(to);
		StandInServer.emit(name + " respawns at " + to);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		StandInServer.emit(name + " hears " + sound + " " + volume + " " + pitch);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		StandInServer.emit(name + " title: " + title + " | " + subtitle + " (" + fadeIn + " " + stay + " " + fadeOut + ")");
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		StandInServer.emit(name + " game mode: " + mode);
	}

	@Override public PlayerInventory getInventory() { return inventory; }

	/**
	 * No InventoryOpenEvent is fired here, unlike Bukkit, where a listener can cancel the opening.
	 */
	public InventoryView openInventory(Inventory inv) {
		open = inv;
		String line = name + " opens \"" + inv.getName() + "\" (" + inv.getSize() + ")";
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack it = inv.getItem(i);
			if (it != null && it.getType() != Material.AIR) line += " " + i + "=" + StandInServer.describe(it);
		}
		StandInServer.emit(line);
		return getOpenInventory();
	}

	public void closeInventory() {
		if (open != null) {
			open = null;
			StandInServer.emit(name + " closes inventory");
		}
	}

	/**
	 * With nothing open, the top inventory here is the player's own inventory; in Bukkit it is the
	 * crafting grid.
	 */
	public InventoryView getOpenInventory() { return new InventoryView(this, open == null ? inventory : open); }
	public Spigot spigot() { return spigot; }

	/** Stand-in record of the messages that reached this player (raw text, colour codes kept). */
	public List<String> received() { return received; }

	public class Spigot {
		public void sendMessage(BaseComponent... components) { sendMessage(ChatMessageType.CHAT, components); }

		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			String text = BaseComponent.toPlainText(components);
			if (type == ChatMessageType.ACTION_BAR) {
				StandInServer.emit(name + " action bar: " + text);
				return;
			}
			String hover = null;
			for (BaseComponent c : components) {
				if (hover == null && c.getHoverEvent() != null) hover = BaseComponent.toPlainText(c.getHoverEvent().getValue());
			}
			received.add(text);
			StandInServer.emit(name + " <- " + text + (hover == null ? "" : " [hover: " + hover + "]"));
		}
	}
}
