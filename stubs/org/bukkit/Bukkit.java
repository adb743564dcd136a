// Bukkit server stand-in; also plug-in manager and scheduler.
package org.bukkit;

import java.util.*;
import org.bukkit.event.*;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	public static Bukkit server;
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	final List<Listener> listeners = new ArrayList<>();
	final List<Runnable> tasks = new ArrayList<>();
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getScheduler() { return server; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }
	public void cancelTask(int id) { tasks.set(id, null); }

	/**
	 * A delay of 0 here drops below zero and never reaches zero, so the task never runs, while
	 * Bukkit runs it on the next tick.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long[] wait = {delay};
		tasks.add(() -> { if (--wait[0] == 0) { wait[0] = period; task.run(); } });
		return tasks.size() - 1;
	}

	public static void load() throws Exception {
		server = new Bukkit();
		Properties plugin = new Properties();
		plugin.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(plugin.getProperty("main")).getConstructor().newInstance()).onEnable();
	}

	public static void callEvent(Object event) throws Exception {
		for (Listener listener : server.listeners)
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					method.invoke(listener, event);
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			for (int id = 0; id < server.tasks.size(); id++)
				if (server.tasks.get(id) != null) server.tasks.get(id).run();
	}
}
