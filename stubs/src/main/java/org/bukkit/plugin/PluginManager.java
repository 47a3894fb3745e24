// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

import stubs.StandInServer;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>(); // {listener, method, @EventHandler}

	public void addPlugin(Plugin plugin) { plugins.add(plugin); }

	public void clear() {
		plugins.clear();
		handlers.clear();
	}

	public Plugin getPlugin(String name) {
		for (Plugin p : plugins) if (p.getName().equals(name)) return p;
		return null;
	}

	/**
	 * The plugin argument is ignored; Bukkit throws when the plugin is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		List<Method> found = new ArrayList<>();
		for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getAnnotation(EventHandler.class) != null && m.getParameterCount() == 1 && !m.isBridge()
						&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) found.add(m);
			}
		}
		// Handlers of one priority thus run in registration order, then by method name; Bukkit
		// promises no order within a priority.
		found.sort(Comparator.comparing((Method m) -> m.getName()).thenComparing(m -> m.getParameterTypes()[0].getName()));
		for (Method m : found) {
			m.setAccessible(true);
			handlers.add(new Object[] { listener, m, m.getAnnotation(EventHandler.class) });
		}
	}

	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Object[] h : new ArrayList<>(handlers)) {
				Method m = (Method) h[1];
				EventHandler a = (EventHandler) h[2];
				if (a.priority() != priority || !m.getParameterTypes()[0].isInstance(event)
						|| a.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
				try {
					m.invoke(h[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					String c = h[0].getClass().getSimpleName().isEmpty() ? h[0].getClass().getName() : h[0].getClass().getSimpleName();
					Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
					StandInServer.emit("error in " + c + "." + m.getName() + ": " + t);
				}
			}
		}
	}
}
