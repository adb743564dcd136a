/*
 * Adds a craftable flight powder to a Bukkit server and charges it while a player flies. On enable
 * the plugin registers itself as a listener, writes default settings into a YAML file, and
 * registers a shaped recipe whose single-item copy is kept in powder as the template for matching.
 * A right-click with the powder in survival grants flight and starts a repeating task per player,
 * tracked in flyTasks, which calls removeItem each run. When removeItem finds too little powder,
 * it cancels that task and takes flight away.
 */
package de.ixmerix.flyquest.main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class flymain extends JavaPlugin implements Listener{
	
	String prefix = getConfig().getString("FlyQuest.prefix");
	public ItemStack powder;
	/**
	 * Loaded once when the class initialises from this fixed path; loadConfig and the recipe and
	 * cost lookups read this object, not getConfig().
	 */
	public static File file = new File("plugins/FlyQuest/config.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    /**
     * Maps each player to their scheduler task id; an entry means a charging task is running,
     * which keeps it to one task per player.
     */
    public HashMap<Player, Integer> flyTasks = new HashMap<>();
	
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		loadConfig();
		System.out.println("§4["+"§4Sky"+"§8Quest§"+"4]Wurde gestartet");
		CraftingRezept();
	}
	
	private void loadConfig() {
        cfg.addDefault("FlyQuest.prefix","SkyQuest");
        cfg.addDefault("FlyQuest.flypowder","REDSTONE");
        cfg.addDefault("FlyQuest.kosten",1);
        cfg.addDefault("FlyQuest.powdername","FlyPowder");
        // Copies the defaults into cfg where a key is unset, so the save writes missing keys and
        // keeps values already in the file.
        cfg.options().copyDefaults(true);
        
        try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void CraftingRezept() {
		// Material.valueOf throws IllegalArgumentException if flypowder is not an exact Material
		// name, so a bad config value stops the recipe from being registered.
		ItemStack result = new ItemStack(Material.valueOf(cfg.getString("FlyQuest.flypowder")), 4);
		ItemStack powderStack = new ItemStack(Material.valueOf(cfg.getString("FlyQuest.flypowder")));
		ItemMeta meta = result.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.setDisplayName(cfg.getString("FlyQuest.powdername"));
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		result.setItemMeta(meta);
		// The single-item stack gets the same name, enchant and flag as the result, so isSimilar,
		// which ignores amount, matches crafted powder against it.
		ItemMeta metad = powderStack.getItemMeta();
		metad.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		metad.setDisplayName(cfg.getString("FlyQuest.powdername"));
		metad.addEnchant(Enchantment.DURABILITY, 1, true);
		powderStack.setItemMeta(metad);
		

		ShapedRecipe sr = new ShapedRecipe(result);
		sr.shape(
				" % ",
				"%*%",
				" % "
				);
		sr.setIngredient('%', Material.ENDER_PEARL);
		sr.setIngredient('*', Material.valueOf(cfg.getString("FlyQuest.flypowder")));
		powder = powderStack;
		getServer().addRecipe(sr);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Flight is switched off on every join, so it comes back only through the powder.
		e.getPlayer().setAllowFlight(false);
		e.getPlayer().setFlying(false);
	}
	
	public void OnDisable() {
		
	}
	/**
	 * Takes every matching stack, then adds back the surplus as one stack; for example, with 5
	 * powder and amount 1, all 5 are removed and 4 returned.
	 */
	public boolean removeItem(Player p, ItemStack ritem, int amount) {
	    int i = 0;
	    // Every stack similar to the powder is removed and counted in i.
	    for (ItemStack item : p.getInventory().getContents()){
	    	if (item != null)
	    		if (item.isSimilar(ritem)){
	    			i += item.getAmount();
	    			p.getInventory().remove(item);
	    			p.updateInventory();
	    			}
	    }
	    if (i >= amount){
	    	ritem = powder;
	    	ritem.setAmount(i - amount);
	    	p.getInventory().addItem(ritem);
	    	p.updateInventory();
	        return true;
	    }
	    // On a shortfall, the task id is taken out of flyTasks and cancelled, so a later
	    // right-click can start a new task.
	    getServer().getScheduler().cancelTask(flyTasks.remove(p));
	    p.setAllowFlight(false);		
	    p.setFlying(false);
	    return false;
	}
	@EventHandler
	public void PlayerFlyEvent(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		final ItemStack flypowder = powder;
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(p.getItemInHand().isSimilar(flypowder)) {
				if(p.getGameMode() == GameMode.SURVIVAL) {
					if(p.getInventory().containsAtLeast(powder, 1)) {
						p.setAllowFlight(true);
						p.setFlying(true);
						// The containsKey check keeps repeated right-clicks from stacking extra
						// charging tasks for the same player.
						if(p.isFlying() && !flyTasks.containsKey(p)) {
							// Runs every 20 ticks, about once a second, charging kosten each time.
							flyTasks.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
								
								@Override
								public void run() {
									removeItem(p, flypowder, cfg.getInt("FlyQuest.kosten"));
									p.updateInventory();
									
								}
							}, 20, 20));
						}
					}
				}
			}
				
			}
		}
	}
