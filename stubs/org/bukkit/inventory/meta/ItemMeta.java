// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	public String name = "";
	public final Map<Enchantment, Integer> enchants = new HashMap<>();
	public final Set<ItemFlag> flags = new HashSet<>();
	public void setDisplayName(String name) { this.name = name; }
	/**
	 * Ignores ignoreLimit and returns nothing, where Bukkit returns a boolean.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLimit) { enchants.put(enchantment, level); }
	public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(List.of(itemFlags)); }
}
