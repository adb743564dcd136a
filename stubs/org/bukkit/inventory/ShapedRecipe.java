// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class ShapedRecipe {
	public final ItemStack result;
	public final Map<Character, Material> ingredients = new HashMap<>();
	public String[] shape;
	public ShapedRecipe(ItemStack result) { this.result = result; }
	public void shape(String... rows) { shape = rows; }
	/**
	 * Unlike Bukkit, accepts keys absent from the shape.
	 */
	public void setIngredient(char key, Material material) { ingredients.put(key, material); }
}
