/*
 * Builds the fixed kit items. Each method creates a new stack and takes its display name from the
 * matching key in Main.cfg, turning every & into § so the client reads colour codes. It sets the
 * lore to one empty line and, for weapons and armour, makes the item unbreakable and adds
 * enchantments. Main.cfg must hold each key, since getString returns null for a missing one and
 * replaceAll would then throw.
 */
package Knock.HabEinKeks.Utils;

import Knock.HabEinKeks.Main.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

	public static ItemStack createSchwert() {
		ItemStack item = new ItemStack(Material.GOLD_SWORD);
		ItemMeta mitem = item.getItemMeta();
		// replaceAll takes a regex, but & has no special meaning there, so the default &6&lSword
		// becomes §6§lSword.
		mitem.setDisplayName(Main.cfg.getString("Sword").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		// One empty lore line adds a blank line under the name in the tooltip.
		list.add("");
		mitem.spigot().setUnbreakable(true);
		mitem.setLore(list);
		// The third argument true lets the level pass the enchantment's normal maximum, though
		// Sharpness 2 is within it anyway.
		mitem.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createStick() {
		ItemStack item = new ItemStack(Material.STICK);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Stick").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.spigot().setUnbreakable(true);
		mitem.setLore(list);
		mitem.addEnchant(Enchantment.KNOCKBACK, 2, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createSandStone() {
		// A full stack of 64 carrying data value 2, which, like createArrow, is neither
		// unbreakable nor enchanted.
		ItemStack item = new ItemStack(Material.SANDSTONE, 64, (short) 2);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Sandstone").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createBow() {
		ItemStack item = new ItemStack(Material.BOW);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Bow").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		mitem.spigot().setUnbreakable(true);
		// Punch 1 and Power 1 go on the same bow, and being unbreakable it never loses durability
		// from shooting.
		mitem.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
		mitem.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createHelm() {
		ItemStack item = new ItemStack(Material.IRON_HELMET);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Helmet").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		mitem.spigot().setUnbreakable(true);
		// Each armour piece gets Protection 1; helmet, chestplate and boots are iron, while
		// createHose uses chainmail.
		mitem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createBoots() {
		ItemStack item = new ItemStack(Material.IRON_BOOTS);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Boots").replaceAll("&", "§"));
		mitem.spigot().setUnbreakable(true);
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		mitem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createChest() {
		ItemStack item = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Chestplate").replaceAll("&", "§"));
		mitem.spigot().setUnbreakable(true);
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		mitem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createHose() {
		ItemStack item = new ItemStack(Material.CHAINMAIL_LEGGINGS);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Leggings").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		mitem.spigot().setUnbreakable(true);
		mitem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createArrow() {
		// Eight arrows with data 0, so one stack allows at most eight shots.
		ItemStack item = new ItemStack(Material.ARROW, 8, (short) 0);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Main.cfg.getString("Arrow").replaceAll("&", "§"));
		ArrayList<String> list = new ArrayList<String>();
		list.add("");
		mitem.setLore(list);
		item.setItemMeta(mitem);
		return item;
	}
}
