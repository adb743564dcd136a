// Bukkit API stand-in, handing its work on to the BSPF port.
package org.bukkit.configuration.file;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;

public class YamlConfiguration {
	FileConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		config.yaml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file);
		return config;
	}
	public void addDefault(String path, Object value) { yaml.addDefault(path, value); }
	/**
	 * Hands back the configuration itself, where Bukkit returns a separate options object.
	 */
	public YamlConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { yaml.getOptions().setCopyDefaults(copy); }
	public String getString(String path) { return yaml.getString(path); }
	public int getInt(String path) { return yaml.getInt(path); }
	public void save(File file) throws IOException { file.getParentFile().mkdirs(); yaml.save(file); }
}
