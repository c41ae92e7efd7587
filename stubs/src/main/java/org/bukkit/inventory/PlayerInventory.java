// Stand-in for part of the Minecraft server: a player's 36 slots and 4 armour pieces.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	private static final String[] ARMOR = { "helmet", "chestplate", "leggings", "boots" };
	private final ItemStack[] slots = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	/** Sets helmet, chestplate, leggings and boots; null takes them all off. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			armor[i] = items == null ? null : items[i];
		}
	}

	public void setHelmet(ItemStack item) {
		armor[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[2] = item;
	}

	public void setBoots(ItemStack item) {
		armor[3] = item;
	}

	/** One line a slot or armour piece that holds something. */
	@Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null)
				out.append("\n  slot ").append(i).append(": ").append(slots[i]);
		}
		for (int i = 0; i < 4; i++) {
			if (armor[i] != null)
				out.append("\n  ").append(ARMOR[i]).append(": ").append(armor[i]);
		}
		return out.toString();
	}
}
