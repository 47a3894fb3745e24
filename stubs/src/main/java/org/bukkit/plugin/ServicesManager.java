// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.plugin;

public class ServicesManager {
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return null; }
}
