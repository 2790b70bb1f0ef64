/*
 * Stores permission groups and user data as YAML under plugins/System/permission, a path resolved
 * against the server's working directory. Each get…Configuration call loads a fresh copy from
 * disk, so every method edits its own copy and changes persist only through its own save call.
 * listGroup relies on the groups section, which onEnable writes when Group.yml is missing.
 */
package de.brineto.System.commands.perms;

import de.brineto.System.core.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SaveAsFile {
	
	public static List<String> test = new ArrayList<>();
	
	public static void onEnable() {
		File file = new File("plugins/System/permission", "Group.yml");
		
		if(!file.exists()) {
			setStandardGroup();
		}
	}
	
	public static File getUserFile() {
		return new File("plugins/System/permission", "User.yml");
	}
	
	public static FileConfiguration getUserFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getUserFile());	
	}

	public static void setStandardUser() {
		FileConfiguration cfg = getUserFileConfiguration();
		
		cfg.options().copyDefaults(true);
		
		cfg.createSection("User").createSection("Permission")
		.addDefault("", "- *");

		cfg.createSection("User").createSection("Permission")
		.addDefault("", "- *");

		cfg.createSection("User").createSection("Group");

		try {
			cfg.save(getUserFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void readPerms() {
		FileConfiguration cfg = getUserFileConfiguration();
		// Reads the User entry as a string with an empty default, translates & colour codes,
		// appends a reset code and stores the result in Main's perms field.
		Main.getInstance().perms = ChatColor.translateAlternateColorCodes('&', cfg.getString("User", "")) + " §r";
	}
	
	public static File getGroupFile() {
		return new File("plugins/System/permission", "Group.yml");
	}
	
	public static FileConfiguration getGroupFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getGroupFile());	
	}
	
	public static void setStandardGroup() {
		FileConfiguration cfg = getGroupFileConfiguration();
				
		cfg.options().copyDefaults(true);
		
		cfg.createSection("groups");

		try {
			cfg.save(getGroupFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Set to true when addGroup finishes its section work, even if that work throws. No method
	 * here resets it, and cmd checks it after a short sleep.
	 */
	public static boolean addGroupFinally = false;
	
	public static Set<String> listGroup() {
		FileConfiguration cfg = getGroupFileConfiguration();
		
		// getKeys(false) returns only the direct children of groups, which are the group names,
		// not their nested settings.
		return cfg.getConfigurationSection("groups").getKeys(false);
	}
	
	public static void addGroup(String name, String display) {
		FileConfiguration cfg = getGroupFileConfiguration();
		
		// With copyDefaults enabled, values registered through addDefault are included when the
		// configuration is saved.
		cfg.options().copyDefaults(true);
		try {
			// If Group.yml does not exist yet, a new groups section is created; otherwise the new
			// group goes into the existing section.
			if (!getGroupFile().exists()) {
				cfg.createSection("groups").createSection(name)
				.addDefault("displayName", display.replace("&", "§"));
				cfg.createSection("groups").createSection(name)
				.addDefault("prefix", "");
				cfg.createSection("groups").createSection(name)
				.addDefault("suffix", "");
				cfg.createSection("groups").createSection(name)
				.addDefault("tagID", 0);
				cfg.createSection("groups").createSection(name)
				.addDefault("permissions", new ArrayList<String>());
			} else {
				cfg.getConfigurationSection("groups").createSection(name)
				.addDefault("displayName", display.replace("&", "§"));
				cfg.getConfigurationSection("groups").createSection(name)
				.addDefault("prefix", "");
				cfg.getConfigurationSection("groups").createSection(name)
				.addDefault("suffix", "");
				cfg.getConfigurationSection("groups").createSection(name)
				.addDefault("tagID", 0);
				cfg.getConfigurationSection("groups").createSection(name)
				.addDefault("permissions", new ArrayList<String>());
			}
		} finally {
			addGroupFinally = true;
		}

		try {
			cfg.save(getGroupFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void GroupPermission(String name, String permission, String Type) {
		FileConfiguration cfg = getGroupFileConfiguration();
		
		if(!getGroupFile().exists()) {
			System.out.println("Keine permissions verfügbar");
		} else {
			// getStringList returns an empty list for a group that has no permissions list, so
			// adding a node to such a group creates the list.
			List<String> permissions = cfg.getStringList("groups." + name + ".permissions");
			if(Type.equalsIgnoreCase("add")) {
				// add appends even when the node is already present, so duplicates can build up;
				// remove drops only the first match. Any other Type saves the list unchanged.
				permissions.add(permission);
			} else if(Type.equalsIgnoreCase("remove")) {
				permissions.remove(permission);
			}
			cfg.set("groups." + name + ".permissions", permissions);
			try {
				cfg.save(getGroupFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
