// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	boolean hasPermission(String node);
	boolean isOp();
}
