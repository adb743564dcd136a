// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	int amount;
	ItemMeta meta = new ItemMeta();
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	/**
	 * Unlike Bukkit, the copy shares this stack's meta object instead of a cloned one.
	 */
	public ItemStack clone() { ItemStack copy = new ItemStack(type, amount); copy.meta = meta; return copy; }
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && meta.name.equals(other.meta.name)
				&& meta.enchants.equals(other.meta.enchants) && meta.flags.equals(other.meta.flags);
	}
}
