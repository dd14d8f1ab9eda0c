/* Stand-in for the Bukkit API (not served here): calls the @EventHandler methods of registered listeners. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned here, while Bukkit also registers non-public declared
		// handler methods.
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1)
				handlers.add(new Handler(plugin, listener, m));
	}

	/**
	 * Handlers run in registration order, and the EventHandler priority and ignoreCancelled
	 * settings are ignored, unlike Bukkit.
	 */
	public void callEvent(Event event) {
		for (Handler h : handlers) {
			if (!h.method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		for (Handler h : handlers)
			if (h.plugin == plugin)
				handlers.remove(h);
		plugin.setEnabled(false);
	}
}
