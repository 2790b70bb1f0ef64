/*
 * Keeps three YAML files under plugins/System (general settings, MySQL settings and a language
 * file) and copies their values into fields of the Main instance or static fields of MySQL. Each
 * set method loads its file, adds defaults and saves it. Each read method reloads the file and
 * assigns its values. readConfig has to run before the language methods, because getLangFile takes
 * its file name from Main's messagesFile, which readConfig fills from languageFile.
 */
package de.brineto.System.Manager;

import de.brineto.System.core.Main;
import de.brineto.System.core.MySQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	//Setup files
	public static File getConfigFile(){
		return new File("plugins/System", "config.yml");
	}
	public static FileConfiguration getConfigFileConfiguration(){
		// Parses the file again on every call, so each caller works on its own separate
		// configuration object.
		return YamlConfiguration.loadConfiguration(getConfigFile());
	}
	
	public static File getMySQLFile(){
		return new File("plugins/System", "mysql.yml");
	}
	public static FileConfiguration getMySQLFileConfiguration(){
		return YamlConfiguration.loadConfiguration(getMySQLFile());
	}
	
	public static File getLangFile(){
		return new File("plugins/System/language", Main.getInstance().messagesFile);
	}
	public static FileConfiguration getLangFileConfiguration(){
		return YamlConfiguration.loadConfiguration(getLangFile());
	}
	
	//Allgemeine Config
	public static void setStandardConfig(){
		FileConfiguration cfg = getConfigFileConfiguration();	
		// With copyDefaults on, saving writes each added default whose key is absent from the file
		// and keeps values already there, so a first run creates a full file.
		cfg.options().copyDefaults(true);
		
		cfg.addDefault("prefix", "&7[&c&lSystem&7]");
		cfg.addDefault("ServerName", "&7[&cNo&2&lName&7]");
		cfg.addDefault("languageFile", "default.yml");
		// Stored as the text "false", not a boolean, and read back with getString into Main's
		// mySQL field.
		cfg.addDefault("mySQL", "false");
		
		try {
			cfg.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void readConfig(){
		FileConfiguration cfg = getConfigFileConfiguration();	
		
		// Turns & codes into section-sign colour codes and appends " §r" so that text following
		// the prefix starts unformatted; e.g. "&7[&c&lSystem&7]" becomes "§7[§c§lSystem§7] §r".
		Main.getInstance().prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("prefix")) + " §r";
		Main.getInstance().ServerName = ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerName")) + " §r";
		Main.getInstance().messagesFile = cfg.getString("languageFile");
		Main.getInstance().mySQL = cfg.getString("mySQL");
	}
	
	//MySQL config
	public static void setStandardMySQL(){
		FileConfiguration cfg = getMySQLFileConfiguration();	
		cfg.options().copyDefaults(true);
		
		cfg.addDefault("username", "root");
		cfg.addDefault("passwort", "passwort");
		cfg.addDefault("database", "mc-system");
		cfg.addDefault("host", "localhost");
		// The port is kept as a string and readMySQL copies it as a string.
		cfg.addDefault("port", "3306");
		
		try {
			cfg.save(getMySQLFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void readMySQL(){
		FileConfiguration cfg = getMySQLFileConfiguration();	
		
		// Copies each value unchanged into the static fields of MySQL.
		MySQL.username = cfg.getString("username");
		MySQL.passwort = cfg.getString("passwort");
		MySQL.database = cfg.getString("database");
		MySQL.host = cfg.getString("host");
		MySQL.port = cfg.getString("port");
	
	}
	
	//Lang config
	public static void setStandardLang(){
		FileConfiguration cfg = getLangFileConfiguration();	
		cfg.options().copyDefaults(true);
		
		cfg.addDefault("JoinMessage", "&7[&c&lSystem&7] %player% joined");
		cfg.addDefault("LeaveMessage", "&7[&c&lSystem&7] %player% lefted");
		// %servername%, %next%, %reason% and %time% are left as placeholder text; readLang only
		// translates the & codes.
		cfg.addDefault("KickMessage", "%servername%%next%&cDu wurdest vom server gekickt.%next%&3Grund: %reason%");
		cfg.addDefault("BannMessage", "%servername%%next%&cDu wurdest vom server gebannt.%next%&3Grund:§e %reason%%next%§3Verbleibende Zeit:§e %time%");
		cfg.addDefault("BanReasonPrefix", "&3BannGrund");
		cfg.addDefault("errorUse", "&eBenutze:&c");
		
		try {
			cfg.save(getLangFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void readLang(){
		FileConfiguration cfg = getLangFileConfiguration();	
		
		Main.getInstance().joinMessage = ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinMessage")) + " §r";
		Main.getInstance().kickMessage = ChatColor.translateAlternateColorCodes('&', cfg.getString("KickMessage")) + " §r";
		Main.getInstance().quitMessage = ChatColor.translateAlternateColorCodes('&', cfg.getString("LeaveMessage")) + " §r";
		Main.getInstance().banMessage = ChatColor.translateAlternateColorCodes('&', cfg.getString("BannMessage")) + " §r";
		// Unlike the other messages, the ban reason prefix gets no trailing " §r".
		Main.getInstance().banReasonPrefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("BanReasonPrefix"));
		Main.getInstance().errorUse = ChatColor.translateAlternateColorCodes('&', cfg.getString("errorUse")) + " §r";
	}
	
}
