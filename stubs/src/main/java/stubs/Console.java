// Stand-in server console: loads one plug-in, runs console lines (standard input or tests), prints effect lines.
package stubs;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	private final StandInServer server;

	/** A fresh stand-in server rooted at root (plug-in data in root/plugins/NAME), made the Bukkit server. */
	public Console(File root) { this(root, null); }

	private Console(File root, PrintStream echo) {
		server = new StandInServer(root, echo);
		Bukkit.setServer(server);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 1 || !new File(args[0]).isFile()) {
			System.err.println("usage: java -jar server.jar plugins/PLUGIN.jar");
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		Console c = new Console(new File(System.getProperty("user.dir")), out);
		c.start(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) c.run(line);
		c.stop();
	}

	public List<String> start(ClassLoader loader) {
		server.log.clear();
		server.load(loader);
		return lines();
	}

	public List<String> start(File jar) {
		try {
			return start(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader()) {
				@Override public URL getResource(String name) { // the plug-in's own files first
					URL u = findResource(name);
					return u != null ? u : super.getResource(name);
				}
			});
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public JavaPlugin plugin() { return server.plugin(); }
	public Player player(String name) { return server.getPlayerExact(name); }
	public World world(String name) { return server.getWorld(name); }
	private List<String> lines() { return new ArrayList<>(server.log); }

	public List<String> run(String... lines) {
		server.log.clear();
		for (String line : lines) {
			String t = line.replaceAll("^\\s+", "");
			if (t.trim().isEmpty() || t.startsWith("#")) continue;
			try {
				if (!exec(t, t.trim().split("\\s+"))) server.effect("? " + line);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				server.effect("? " + line);
			}
		}
		return lines();
	}

	public List<String> stop() {
		server.log.clear();
		server.disable();
		return lines();
	}

	private boolean exec(String t, String[] w) {
		String verb = w[0].toLowerCase();
		boolean tab = verb.equals("tab");
		if (tab || w[1].startsWith("/")) {
			CommandSender s = server.sender(w[tab ? 1 : 0]);
			if (s == null || !w[tab ? 2 : 1].startsWith("/")) return false;
			String line = t.substring(t.indexOf('/') + 1);
			if (!tab) {
				server.runCommand(s, line.trim());
				return true;
			}
			List<String> r = server.complete(s, line);
			server.effect("tab:" + (r.isEmpty() ? "" : " " + String.join(" ", r)));
			return true;
		}
		switch (verb) {
		case "join":
			return w.length == 2 ? server.join(w[1], false) : w.length == 3 && w[2].equalsIgnoreCase("op") && server.join(w[1], true);
		case "perm":
			if (w.length == 3) server.perms(w[1]).add(w[2]);
			return w.length == 3;
		case "tick":
			if (w.length == 2) server.getScheduler().tick(Long.parseLong(w[1]));
			return w.length == 2;
		case "rain":
			if (w.length == 2) server.world(w[1]).setStorm(true);
			return w.length == 2;
		case "explode":
			if (w.length != 3 || !w[1].equalsIgnoreCase("creeper") && !w[1].equalsIgnoreCase("wither")) return false;
			World wd = server.world(w[2]);
			Entity x = w[1].equalsIgnoreCase("creeper") ? new Creeper(wd.getSpawnLocation()) : new Wither(wd.getSpawnLocation());
			return fire(new EntityExplodeEvent(x, x.getLocation()), x.getType() + " explodes in " + wd.getName());
		default:
		}
		Player p = server.getPlayerExact(w[1]);
		if (p == null) return false;
		String n = p.getName();
		switch (verb) {
		case "quit":
			server.quit(p);
			return true;
		case "tp":
			if (w.length != 6 && w.length != 8) return false;
			p.teleport(new Location(server.world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					Double.parseDouble(w[5]), w.length == 8 ? Float.parseFloat(w[6]) : 0, w.length == 8 ? Float.parseFloat(w[7]) : 0));
			return true;
		case "click":
			InventoryView v = p.getOpenInventory();
			int slot = Integer.parseInt(w[2]);
			boolean shift = w.length == 4 && w[3].equalsIgnoreCase("shift");
			return slot >= 0 && slot < v.getTopInventory().getSize() && w.length == (shift ? 4 : 3)
					&& fire(new InventoryClickEvent(v, SlotType.CONTAINER, slot, shift), n + " clicks " + slot);
		case "damage":
			DamageCause cause = DamageCause.valueOf(w[2].toUpperCase());
			return fire(new EntityDamageEvent(p, cause, 1), n + " takes " + cause + " damage");
		case "hit":
			Player o = server.getPlayerExact(w[2]);
			return o != null && fire(new EntityDamageByEntityEvent(p, o, DamageCause.ENTITY_ATTACK, 1), n + " hits " + o.getName());
		case "place":
			Material m = Material.valueOf(w[2].toUpperCase());
			return fire(new BlockPlaceEvent(new Block(m, p.getLocation()), p), n + " places " + m);
		case "break":
			return fire(new BlockBreakEvent(new Block(Material.STONE, p.getLocation()), p), n + " breaks STONE");
		case "drop":
			return fire(new PlayerDropItemEvent(p, new Item(p.getLocation(), new ItemStack(Material.STONE))), n + " drops STONE");
		case "respawn":
			Location spawn = server.world("world").getSpawnLocation();
			PlayerRespawnEvent e = new PlayerRespawnEvent(p, spawn);
			server.getPluginManager().callEvent(e);
			// A handler that sets null falls back to the world spawn here; with Bukkit's own event
			// that setter would already throw.
			p.respawn(e.getRespawnLocation() != null ? e.getRespawnLocation() : spawn);
			return true;
		default:
			return false;
		}
	}

	private boolean fire(Event e, String effect) {
		server.getPluginManager().callEvent(e);
		boolean off = e instanceof Cancellable && ((Cancellable) e).isCancelled();
		server.effect(off ? e.getClass().getSimpleName() + " cancelled" : effect);
		return true;
	}
}
