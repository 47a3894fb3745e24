/*
 * Completes only the first argument against a fixed list of three sub-commands, kept in that
 * order; at any other argument position the result is an empty list.
 */
package jss.multioptions2.command.tabs;

import java.util.ArrayList;
import java.util.List;

import jss.multioptions2.MultiOptions2;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CmdT implements TabCompleter {

	private MultiOptions2 plugin;

	public CmdT(MultiOptions2 plugin) {
		this.plugin = plugin;
	}

	/**
	 * Offers the sub-commands of /MultiOptions that start with what was typed.
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> list = new ArrayList<String>();
		if (args.length == 1) {
			for (String sub : new String[] { "help", "reload", "setlobby" }) {
				// Typed text is lower-cased first, so "Re" gives reload, and empty text matches
				// all three.
				if (sub.startsWith(args[0].toLowerCase())) {
					list.add(sub);
				}
			}
		}
		return list;
	}

}
