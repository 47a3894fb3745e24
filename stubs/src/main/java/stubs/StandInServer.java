// Stand-in for the server: worlds, players, the loaded plug-in and its commands; every effect is one line.
package stubs;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server {
	final List<String> log = new ArrayList<>();
	private final File root;
	private final PrintStream echo;
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, Set<String>> perms = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager services = new ServicesManager();
	private JavaPlugin plugin;
	private boolean enabled;

	public StandInServer(File root, PrintStream echo) {
		this.root = root;
		this.echo = echo;
		for (String w : new String[] { "world", "world_nether", "world_the_end" }) world(w);
	}

	/** One effect line of the current stand-in server, colour codes stripped: collected, and printed by main. */
	public static void emit(String line) {
		if (Bukkit.getServer() instanceof StandInServer) ((StandInServer) Bukkit.getServer()).effect(line);
	}

	public void effect(String line) {
		log.add(line = ChatColor.stripColor(line));
		if (echo != null) echo.println(line);
	}

	public static String describe(ItemStack it) {
		if (it == null) return "AIR x0";
		String name = it.hasItemMeta() ? it.getItemMeta().getDisplayName() : null;
		return it.getType() + " x" + it.getAmount() + (name == null ? "" : " \"" + name + "\"");
	}

	private static String key(String name) { return name.toLowerCase(Locale.ROOT); }
	World world(String name) { return worlds.computeIfAbsent(key(name), k -> new World(name)); }
	JavaPlugin plugin() { return plugin; }
	Set<String> perms(String name) { return perms.computeIfAbsent(key(name), k -> new HashSet<>()); }
	CommandSender sender(String name) { return name.equalsIgnoreCase("console") ? console : online.get(key(name)); }

	void load(ClassLoader loader) {
		URL url = loader.getResource("plugin.yml");
		if (url == null) throw new IllegalArgumentException("no plugin.yml");
		PluginDescriptionFile d;
		try (InputStream in = url.openStream()) {
			d = new PluginDescriptionFile(in);
			JavaPlugin.prepare(d, new File(new File(root, "plugins"), d.getName()), loader);
			plugin = (JavaPlugin) Class.forName(d.getMain(), true, loader).getDeclaredConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("cannot build the plug-in: " + e.getCause(), e.getCause());
		} catch (Exception e) {
			throw new IllegalStateException("cannot load the plug-in: " + e, e);
		}
		pluginManager.addPlugin(plugin);
		for (Map.Entry<String, Map<String, Object>> e : d.getCommands().entrySet()) {
			Map<String, Object> v = e.getValue() == null ? Collections.emptyMap() : e.getValue();
			Object a = v.get("aliases"), usage = v.get("usage");
			PluginCommand c = new PluginCommand(String.valueOf(e.getKey()), usage == null ? "/<command>" : usage.toString(), plugin);
			// Only bare names and aliases are registered; Bukkit also registers each under the
			// plugin name plus a colon.
			commands.put(key(c.getName()), c);
			for (Object al : a instanceof List ? (List<?>) a : a == null ? Collections.emptyList() : Arrays.asList(a)) {
				commands.putIfAbsent(key(String.valueOf(al)), c);
			}
		}
		enabled = true;
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			effect("error in " + plugin.getClass().getSimpleName() + ".onEnable: " + t);
		}
	}

	void disable() {
		if (!enabled) return;
		enabled = false;
		try {
			plugin.onDisable();
		} catch (Throwable t) {
			effect("error in " + plugin.getClass().getSimpleName() + ".onDisable: " + t);
		}
		scheduler.cancelTasks(plugin);
		pluginManager.clear();
		commands.clear();
	}

	boolean join(String name, boolean op) {
		if (online.containsKey(key(name))) return false;
		if (op) ops.add(key(name));
		Player p = new Player(name, world("world").getSpawnLocation(), ops.contains(key(name)), perms(name));
		online.put(key(name), p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(e);
		if (e.getJoinMessage() != null && !e.getJoinMessage().isEmpty()) broadcastMessage(e.getJoinMessage());
		return true;
	}

	void quit(Player p) {
		PlayerQuitEvent e = new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game");
		pluginManager.callEvent(e);
		online.remove(key(p.getName()));
		if (e.getQuitMessage() != null && !e.getQuitMessage().isEmpty()) broadcastMessage(e.getQuitMessage());
	}

	boolean runCommand(CommandSender sender, String line) {
		String[] parts = line.split(" ");
		String label = parts.length == 0 ? "" : parts[0];
		PluginCommand c = commands.get(key(label));
		if (c == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!c.getExecutor().onCommand(sender, c, label, Arrays.copyOfRange(parts, 1, parts.length))) {
				// An empty usage still sends one blank line here; Bukkit sends nothing when the
				// usage is empty.
				for (String u : c.getUsage().replace("<command>", label).split("\n")) sender.sendMessage(u);
			}
		} catch (Throwable t) {
			effect("error in /" + label + ": " + t);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	List<String> complete(CommandSender sender, String line) {
		String[] parts = line.split(" ", -1);
		PluginCommand c = commands.get(key(parts[0]));
		// Without a space after the label nothing is suggested; Bukkit would complete command
		// names.
		if (c == null || parts.length < 2) return Collections.emptyList();
		Object t = c.getTabCompleter() != null ? c.getTabCompleter() : c.getExecutor();
		try {
			List<String> r = t instanceof TabCompleter ? ((TabCompleter) t).onTabComplete(sender, c, parts[0],
					Arrays.copyOfRange(parts, 1, parts.length)) : null;
			// A null result gives no suggestions here; Bukkit falls back to matching online player
			// names.
			return r == null ? Collections.<String>emptyList() : r;
		} catch (Throwable e) {
			effect("error in /" + parts[0] + ": " + e);
			return Collections.emptyList();
		}
	}

	/**
	 * Always this fixed text; a real server reports its own build.
	 */
	@Override public String getVersion() { return "git-StandIn (MC: 1.8.8)"; }
	@Override public Collection<Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }
	@Override public Player getPlayerExact(String name) { return online.get(key(name)); }
	@Override public World getWorld(String name) { return name == null ? null : worlds.get(key(name)); }
	@Override public ConsoleCommandSender getConsoleSender() { return console; }
	@Override public PluginCommand getPluginCommand(String name) { return commands.get(key(name)); }
	@Override public PluginManager getPluginManager() { return pluginManager; }
	@Override public BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Its getRegistration always gives null, so no service is ever found; Bukkit returns the
	 * registered provider.
	 */
	@Override public ServicesManager getServicesManager() { return services; }

	@Override public int broadcastMessage(String message) {
		for (Player p : online.values()) p.received().add(message);
		console.received().add(message);
		effect("broadcast <- " + message);
		return online.size();
	}

	@Override public boolean dispatchCommand(CommandSender sender, String commandLine) {
		effect((sender instanceof Player ? sender.getName() : "console") + " runs /" + commandLine);
		return runCommand(sender, commandLine);
	}

	@Override public Inventory createInventory(InventoryHolder owner, int size) { return createInventory(owner, size, "Chest"); }

	@Override public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size <= 0 || size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		return new Inventory(owner, size, title);
	}
}
