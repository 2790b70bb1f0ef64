/*
 * Stores player homes in a YAML file under plugins/AdventureWars/data, keyed by the player's UUID
 * string. Under each UUID, a section named themp holds the list of home names, and each home has a
 * location section with world, x, y, z, yaw and pitch. setHome and delHome build the new name list
 * from getHomes and write it back. getHomeLocation rebuilds a Bukkit Location from the stored
 * values. Every method reloads the file from disk, and a warps file path and loader sit alongside.
 */
package de.brineto.System.Manager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TeleportManager {

		public static File getHomesFile(){
			return new File("plugins/AdventureWars/data", "homes.yml");
		}
		public static FileConfiguration getHomesConfiguration(){
			return YamlConfiguration.loadConfiguration(getHomesFile());
		}
		
		//HOME
		
		public static void setHome(String playerUUID, String homename, String world, double locationX, double locationY, double locationZ, float pitch, float yaw){
			FileConfiguration cfg = getHomesConfiguration();
			cfg.options().copyDefaults(true);
			
			// On first use, creates the data folder and an empty homes file before anything is
			// saved.
			if(!getHomesFile().exists()){
				getHomesFile().getParentFile().mkdirs();
				try {
					getHomesFile().createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			// getHomes loads its own copy of the file, so this list is separate from cfg. The name
			// is added only if absent, so setting an existing home again leaves no duplicate.
			List<String> homes = getHomes(playerUUID);
			if(!homes.contains(homename)){
				homes.add(homename);
				}
			
			// Both branches write the same entries. The else branch first creates the UUID
			// section, because getConfigurationSection returns null for a player with no stored
			// homes.
			if(!(cfg.getConfigurationSection(playerUUID) == null)){	
			cfg.getConfigurationSection(playerUUID).createSection("themp").addDefault("homes", homes);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("world", world);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("x", locationX);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("y", locationY);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("z", locationZ);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("yaw", yaw);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("pitch", pitch);
			}else{
			cfg.createSection(playerUUID);
			cfg.getConfigurationSection(playerUUID).createSection("themp").addDefault("homes", homes);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("world", world);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("x", locationX);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("y", locationY);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("z", locationZ);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("yaw", yaw);
			cfg.getConfigurationSection(playerUUID).createSection(homename).createSection("location").addDefault("pitch", pitch);
			}
			try {
				// A failed save is only printed, so the caller is not told whether the home was
				// stored.
				cfg.save(getHomesFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		public static void delHome(String playerUUID, String homename){
			FileConfiguration cfg = getHomesConfiguration();
			cfg.options().copyDefaults(true);
			
			// Starts empty and is refilled from the stored names, so only the names that survive
			// the loop below are written back.
			List<String> homes = new ArrayList<String>();
			
			if(!(cfg.getConfigurationSection(playerUUID) == null)){	
				for (String home : getHomes(playerUUID)) {
				homes.add(home);
				
				// Checked after each add, so homename is dropped as soon as it is copied; e.g.
				// stored [a, b, c] with homename b ends as [a, c], and themp is rewritten with the
				// current list on every pass.
				if(homes.contains(homename)){
					homes.remove(homename);
				}
				
				cfg.getConfigurationSection(playerUUID).createSection("themp").addDefault("homes", homes);
			}
			}else{
			// A UUID with no section gets an empty one, and the player Bukkit.getPlayer finds for
			// that UUID is asked to try again.
			cfg.createSection(playerUUID);
			Bukkit.getPlayer(UUID.fromString(playerUUID)).sendMessage("Bitte versuche es erneut");
			}
			try {
				cfg.save(getHomesFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		public static Location getHomeLocation(String playerUUID, String home){
			FileConfiguration cfg = getHomesConfiguration();
			// Every value is read through the same chain of sections, so the UUID, the home and
			// its location section must all exist in the file.
			String world = cfg.getConfigurationSection(playerUUID).getConfigurationSection(home).getConfigurationSection("location").getString("world");
			double x = cfg.getConfigurationSection(playerUUID).getConfigurationSection(home).getConfigurationSection("location").getDouble("x");
			double y = cfg.getConfigurationSection(playerUUID).getConfigurationSection(home).getConfigurationSection("location").getDouble("y");
			double z = cfg.getConfigurationSection(playerUUID).getConfigurationSection(home).getConfigurationSection("location").getDouble("z");
			double yaw = cfg.getConfigurationSection(playerUUID).getConfigurationSection(home).getConfigurationSection("location").getDouble("yaw");
			double pitch = cfg.getConfigurationSection(playerUUID).getConfigurationSection(home).getConfigurationSection("location").getDouble("pitch");
	
			// Bukkit.getWorld resolves the stored world name. Yaw and pitch were saved as floats,
			// read back as doubles and cast to float here.
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);

			return loc;		
		}
		public static ArrayList<String> getHomes(String playerUUID){
			FileConfiguration cfg = getHomesConfiguration();
			
			if(!(cfg.getConfigurationSection(playerUUID) == null)){	
			// Returns the list held by this freshly loaded configuration, cast to ArrayList. A
			// UUID with no section gets a new empty list instead.
			return (ArrayList<String>) cfg.getConfigurationSection(playerUUID).getConfigurationSection("themp").getList("homes");
			}
			
			return new ArrayList<String>();
		}
		
		///HOMES END////////////////////////////////////////////////////
		
		//WARPS////////////////////////////////////////////////////
		
		public static File getWarpsFile(){
			// Uses the same data folder as homes.yml and is loaded through getWarpsConfiguration
			// in the same way.
			return new File("plugins/AdventureWars/data", "warps.yml");
		}
		public static FileConfiguration getWarpsConfiguration(){
			return YamlConfiguration.loadConfiguration(getWarpsFile());
		}

		
}
