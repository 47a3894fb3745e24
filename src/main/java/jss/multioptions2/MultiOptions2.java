/*
 * Bukkit plugin entry point that, on enable, logs a banner, tries to hook a Vault economy
 * provider, copies the default config when none exists on disk, registers the command executors
 * and the event listener, asks a remote endpoint for the newest version and starts the
 * chat-clearing task. Other classes get this instance and read its public name and no-permission
 * prefix, plus its config, economy and version getters. latestversion stays null until
 * updateChecker assigns it, and stays null if the check fails first. On disable the in-memory
 * config is written back to disk.
 */
package jss.multioptions2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import jss.multioptions2.command.Chat;
import jss.multioptions2.command.Cmd;
import jss.multioptions2.command.Lobby;
import jss.multioptions2.command.tabs.CmdT;
import jss.multioptions2.listener.Events;
import jss.multioptions2.tasks.ClearChat;
import jss.multioptions2.utils.Utils;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MultiOptions2 extends JavaPlugin {

	/**
	 * Static and set only by setupEconomy; stays null when Vault or an economy provider is absent,
	 * so getEconomy callers must handle null.
	 */
	private static Economy ecom = null;

	/**
	 * Holds the first line returned by updateChecker; compared against version by the join
	 * handler.
	 */
	public String latestversion;

	/**
	 * These initializers run when the plugin object is constructed, so name and version are ready
	 * before onEnable.
	 */
	private CommandSender c = Bukkit.getConsoleSender();
	private PluginDescriptionFile pluginDescription = this.getDescription();
	public String version = this.pluginDescription.getVersion();
	public String nombre = this.pluginDescription.getName();
	/**
	 * Prefix that command handlers put in front of permission-denied messages.
	 */
	public String NoPerm = Utils.color("&c&l(!) &7");
	public String rutaconfig;

	public void onEnable() {
		super.onEnable();
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6]&3 El plugin se a &aActivado"));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 Version: " + version));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 By: &b[ExampleAuthor]"));
		// The economy result only picks which log lines print; enabling goes on either way.
		if (setupEconomy()) {
			Bukkit.getConsoleSender().sendMessage(Utils.color("&6[&b" + nombre + "&6] &aVault encontrado"));
			Bukkit.getConsoleSender()
					.sendMessage(Utils.color("&6[&b" + nombre + "&6] &dEconomia del plugin a sido activada"));
		} else {
			Bukkit.getConsoleSender().sendMessage(Utils.color("&6[&b" + nombre + "&6] &cVault no encontrado"));
			Bukkit.getConsoleSender()
					.sendMessage(Utils.color("&6[&b" + nombre + "&6] &dEconomia del  plugin no se a podido activar"));
		}
		// Config is prepared before the commands and listeners that read it are registered;
		// updateChecker blocks this thread for up to its timeouts.
		RegisterConfig();
		RegisterCmd();
		RegisterEvent();
		updateChecker();
		tasks();

	}

	public void onDisable() {
		super.onDisable();
		// Writes the in-memory config, so values changed while running persist.
		this.saveConfig();
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 El plugin se a &cDesactivado"));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 Version: " + version));
		c.sendMessage(Utils.color("&6[&b" + nombre + "&6] &3 By: &b[ExampleAuthor]"));

	}

	public void RegisterCmd() {
		// getCommand returns null for any name not declared in the plugin descriptor, so each of
		// these names must be declared there.
		getCommand("MultiOptions").setExecutor(new Cmd(this));
		getCommand("MultiOptions").setTabCompleter(new CmdT(this));
		getCommand("Lobby").setExecutor(new Lobby(this));
		getCommand("ClearChat").setExecutor(new Chat(this));
	}

	public void tasks() {
		// The 12000L value and this plugin are handed to ClearChat; clearchat() is what starts it.
		ClearChat cc = new ClearChat(this, 12000L);
		cc.clearchat();
	}

	public void RegisterConfig() {
		File config = new File(this.getDataFolder(), "config.yml");
		rutaconfig = config.getPath();
		// An existing config.yml is left as it is; defaults are written only when the file is
		// missing.
		if (!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
	}

	public void RegisterEvent() {

		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new Events(this), this);
	}

	/**
	 * Returns true only when the Vault plugin is loaded, an Economy registration exists and its
	 * provider is non-null.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		ecom = rsp.getProvider();
		return ecom != null;
	}

	public Economy getEconomy() {
		return ecom;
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
			// Both connect and read are capped at 1250 ms so an unreachable endpoint cannot stall
			// startup for long.
			int timed_out = 1250;
			con.setConnectTimeout(timed_out);
			con.setReadTimeout(timed_out);
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			this.latestversion = in.readLine();
			in.close();
			con.disconnect();
			// Replies longer than seven characters are ignored; any other reply that differs from
			// the local version triggers the notice, e.g. local "2.0" with remote "2.1" prints it,
			// remote "2.0" does not.
			if ((this.latestversion.length() <= 7) && (!this.version.equals(this.latestversion))) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "There is a new version available. "
						+ ChatColor.YELLOW + "(" + ChatColor.GRAY + this.latestversion + ChatColor.YELLOW + ")");
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "You can download it at: " + ChatColor.AQUA
						+ "https://www.spigotmc.org/resources/multi-options.53655/");
			}
		} catch (Exception ex) {
			Bukkit.getConsoleSender().sendMessage(Utils.color("&6[&b" + nombre + "&6] &4Error while checking update."));
		}
	}

}
