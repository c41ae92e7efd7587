/*
 * Stores a Location in a YAML config as six scalar keys under a path (World, X, Y, Z, Yaw, Pitch)
 * and rebuilds it from them; the writers save the file right away.
 */
package Knock.HabEinKeks.Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class Loc {
	
	public static void createLocation(Location loc, String path, File file, YamlConfiguration cfg) {
		// For path Spawn, the keys become Spawn.World, Spawn.X and so on.
		cfg.set(path+".World", loc.getWorld().getName());
		cfg.set(path+".X", loc.getX());
		cfg.set(path+".Y", loc.getY());
		cfg.set(path+".Z", loc.getZ());
		cfg.set(path+".Yaw", loc.getYaw());
		cfg.set(path+".Pitch", loc.getPitch());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Location getLocation(String path, YamlConfiguration cfg) {
		World w = Bukkit.getWorld(cfg.getString(path+".World"));
		double x = cfg.getDouble(path+".X");
		double y = cfg.getDouble(path+".Y");
		double z = cfg.getDouble(path+".Z");
		// Yaw and pitch come back through getDouble and are narrowed to float, and a missing
		// number reads as 0.
		float yaw = (float) cfg.getDouble(path+".Yaw");
		float pitch = (float) cfg.getDouble(path+".Pitch");
		
		return new Location(w, x, y, z, yaw, pitch);
		
	}
	
	/**
	 * Overwrites only the Y key, leaving the world, X, Z and angles as stored.
	 */
	public static void setY(Location loc, String path, File file, YamlConfiguration cfg) {
		cfg.set(path+".Y", loc.getY());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static double getY(String path, YamlConfiguration cfg) {
		return cfg.getDouble(path+".Y");
	}
}
