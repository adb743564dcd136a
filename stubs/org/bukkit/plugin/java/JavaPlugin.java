// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	/**
	 * A fresh empty config on each call; Bukkit keeps one.
	 */
	public YamlConfiguration getConfig() { return new YamlConfiguration(); }
	public Bukkit getServer() { return Bukkit.server; }
	public void onEnable() {}
}
