// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

public class ConsoleCommandSender implements CommandSender {
	private final List<String> received = new ArrayList<>();

	/**
	 * Keeps each message in received() instead of a server log.
	 */
	@Override public void sendMessage(String message) {
		received.add(message);
		StandInServer.emit("console <- " + message);
	}

	@Override public String getName() { return "CONSOLE"; }
	@Override public boolean hasPermission(String node) { return true; }
	@Override public boolean isOp() { return true; }

	public List<String> received() { return received; }
}
