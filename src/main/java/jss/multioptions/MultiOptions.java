/*
 * onEnable prints a banner, copies any missing data files, registers the commands and listeners,
 * checks for an update and starts the chat task, in that order. messages.yml and gui.yml are
 * loaded on first use and cached until their reload methods replace them. Values missing from a
 * file on disk are answered by the copy inside the jar. The version read by the update check is
 * kept in latestversion for other code to read through getLatestVersion.
 */
package jss.multioptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jss.multioptions.Eventos.BlockEvents;
import jss.multioptions.Eventos.Event;
import jss.multioptions.Eventos.InvChat;
import jss.multioptions.Eventos.Inventario;
import jss.multioptions.Eventos.Inventario2;
import jss.multioptions.Eventos.Protec;
import jss.multioptions.Eventos.SoundListener;
import jss.multioptions.Eventos.PlayerListener.Plistener;
import jss.multioptions.comandos.Chat;
import jss.multioptions.comandos.Cmd;
import jss.multioptions.comandos.Holograms;
import jss.multioptions.commads.AdminPanel;
import jss.multioptions.commads.Clear;
import jss.multioptions.commads.ClearChat;
import jss.multioptions.commads.Lobby;
import jss.multioptions.commads.Midday;
import jss.multioptions.commads.Night;
import jss.multioptions.commads.Rain;
import jss.multioptions.commads.Thunder;
import jss.multioptions.events.Events;
import jss.multioptions.events.InvManager;
import jss.multioptions.events.Protections;
import jss.multioptions.events.panels.PanelClick;
import jss.multioptions.tacks.CClear;
import jss.multioptions.utils.Utils;
import jss.multioptions.utils.UtilsConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. It writes the default config, messages and gui files, registers commands,
 * listeners and the chat task, and checks for updates.
 */
public class MultiOptions extends JavaPlugin {

	/**
	 * Holds the first line returned by the update service; it stays null when the request fails,
	 * which is why operators see "[null]".
	 */
	public String latestversion;

	private CommandSender c = Bukkit.getConsoleSender();
	private PluginDescriptionFile pluginDescription = this.getDescription();
	/**
	 * version and nombre come from the plugin description and prefix the console lines, for
	 * example "MultiOptions" and "1.0".
	 */
	public String version = this.pluginDescription.getVersion();
	public String nombre = this.pluginDescription.getName();
	/**
	 * Set by RegisterConfig to the path of config.yml in the data folder.
	 */
	public String rutaconfig;

	private UtilsConfig utils = new UtilsConfig(this);
	private FileConfiguration messages;
	private FileConfiguration gui;

	public void onEnable() {
		super.onEnable();
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6]&3 El plugin se a &aActivado"));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 Version: " + version));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 By: &b[ExampleAuthor]"));
		// The files are written before the commands and listeners are registered.
		RegisterConfig();
		RegisterCmd();
		RegisterEvent();
		updateChecker();
		tasks();
	}

	public void onDisable() {
		super.onDisable();
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 El plugin se a &cDesactivado"));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 Version: " + version));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 By: &b[ExampleAuthor]"));
	}

	public void RegisterCmd() {
		// These commands bind themselves to their names in their constructors.
		new Lobby(this);
		new ClearChat(this);
		new AdminPanel(this);
		new Clear(this);
		new Midday(this);
		new Night(this);
		new Rain(this);
		new Thunder(this);
		getCommand("Chat").setExecutor(new Chat(this));
		getCommand("Holo").setExecutor(new Holograms(this));
		getCommand("Cr").setExecutor(new Cmd(this));
	}

	public void tasks() {
		new CClear(this);
	}

	public void RegisterConfig() {
		File config = new File(this.getDataFolder(), "config.yml");
		rutaconfig = config.getPath();
		// Defaults are only copied and saved when config.yml is missing, so an existing file keeps
		// its edits.
		if (!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
		// messages.yml and gui.yml are copied only when missing, like config.yml.
		if (!new File(this.getDataFolder(), "messages.yml").exists()) {
			// Passing false to saveResource means an existing file is not overwritten.
			saveResource("messages.yml", false);
		}
		if (!new File(this.getDataFolder(), "gui.yml").exists()) {
			saveResource("gui.yml", false);
		}
	}

	public void RegisterEvent() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new BlockEvents(this), this);
		pm.registerEvents(new Event(this), this);
		pm.registerEvents(new InvChat(this), this);
		pm.registerEvents(new Inventario(this), this);
		pm.registerEvents(new Inventario2(this), this);
		pm.registerEvents(new Plistener(this), this);
		pm.registerEvents(new Protec(this), this);
		pm.registerEvents(new SoundListener(this), this);
		pm.registerEvents(new Protections(this), this);
		pm.registerEvents(new PanelClick(this), this);
		// Events and InvManager register themselves in their constructors.
		new Events(this);
		new InvManager(this);
	}

	public UtilsConfig getUtils() {
		return utils;
	}

	public String getPrefixPermission() {
		return utils.Noperm();
	}

	public FileConfiguration getMessages() {
		// The first call loads the file; later calls return the same cached object.
		if (messages == null) {
			reloadMessages();
		}
		return messages;
	}

	public void reloadMessages() {
		// Assigns a new object, so code still holding the old one keeps the old values.
		messages = loadFile("messages.yml");
	}

	public void saveMessages() {
		// Calling getMessages first loads the file if it was never read, so there is always an
		// object to save.
		saveFile(getMessages(), "messages.yml");
	}

	public FileConfiguration getGui() {
		if (gui == null) {
			reloadGui();
		}
		return gui;
	}

	public void reloadGui() {
		gui = loadFile("gui.yml");
	}

	public void saveGui() {
		saveFile(getGui(), "gui.yml");
	}

	/**
	 * The inventory titles and items live in gui.yml.
	 */
	public FileConfiguration getInvConfig() {
		return getGui();
	}

	/**
	 * Reads a file of the data folder, with the copy inside the jar as its defaults.
	 */
	private FileConfiguration loadFile(String name) {
		FileConfiguration file = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), name));
		// Keys missing from the file on disk fall back to the copy inside the jar, read as UTF-8.
		file.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource(name), StandardCharsets.UTF_8)));
		return file;
	}

	private void saveFile(FileConfiguration file, String name) {
		try {
			file.save(new File(this.getDataFolder(), name));
		} catch (IOException ex) {
			// A failed save is reported on the console and not thrown.
			c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &4Error while saving " + name));
		}
	}

	public String getVersion() {
		return version;
	}

	public String getLatestVersion() {
		return latestversion;
	}

	public void updateChecker() {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(
					"https://api.spigotmc.org/legacy/update.php?resource=53655").openConnection();
			// The 1250 ms limit applies to both connecting and reading, so a slow service delays
			// start-up by a bounded time.
			int timed_out = 1250;
			con.setConnectTimeout(timed_out);
			con.setReadTimeout(timed_out);
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			this.latestversion = in.readLine();
			in.close();
			con.disconnect();
			// The notice only appears when the reply is at most seven characters and differs from
			// the running version; for example "1.1" against "1.0" triggers it, while a longer
			// reply is ignored.
			if ((this.latestversion.length() <= 7) && (!this.version.equals(this.latestversion))) {
				c.sendMessage(ChatColor.GOLD + "There is a new version available. " + ChatColor.YELLOW + "("
						+ ChatColor.GRAY + this.latestversion + ChatColor.YELLOW + ")");
				c.sendMessage(ChatColor.RED + "You can download it at: " + ChatColor.AQUA
						+ "https://www.spigotmc.org/resources/multi-options.53655/");
			}
		} catch (Exception ex) {
			// Any failure, including a timeout or an empty reply, ends here with one console line
			// and does not stop the enable.
			c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &4Error while checking update."));
		}
	}

}
