// Stand-in for part of the Minecraft server: an item's name, lore, enchantments and unbreakable flag.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Holds item meta for printing; addEnchant, unlike Bukkit, ignores level limits and always returns
 * true.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private boolean unbreakable;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void setUnbreakable(boolean unbreakable) {
			ItemMeta.this.unbreakable = unbreakable;
		}
	}

	@Override
	public String toString() {
		return " name " + displayName + " lore " + lore + " enchants " + enchants + (unbreakable ? " unbreakable" : "");
	}
}
