// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled; // used by the events that implement Cancellable

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
