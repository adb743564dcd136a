// Bukkit API stand-in: a player, also their inventory, whose slot 0 is the hand.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Player {
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight, flying;
	final ItemStack[] slots = new ItemStack[36];
	public Player getInventory() { return this; }
	public ItemStack[] getContents() { return slots.clone(); }
	public ItemStack getItemInHand() { return slots[0] != null ? slots[0] : new ItemStack(Material.AIR, 0); }
	public void updateInventory() {}
	public GameMode getGameMode() { return gameMode; }
	public void setAllowFlight(boolean allow) { allowFlight = allow; flying &= allow; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean fly) { flying = fly; }
	public void remove(ItemStack item) { slots[Arrays.asList(slots).indexOf(item)] = null; }
	/**
	 * Unlike Bukkit, which fills matching stacks first, this puts a copy into the first empty slot
	 * and never merges.
	 */
	public void addItem(ItemStack item) { if (item.getAmount() > 0) slots[Arrays.asList(slots).indexOf(null)] = item.clone(); }
	public boolean containsAtLeast(ItemStack item, int amount) {
		for (ItemStack slot : slots) if (item.isSimilar(slot)) amount -= slot.getAmount();
		return amount <= 0;
	}
}
