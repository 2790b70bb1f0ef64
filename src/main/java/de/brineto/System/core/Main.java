/*
 * Plugin entry point. onEnable stores the instance, writes and reads the default config, MySQL and
 * language files through FileManager, connects to MySQL when it is enabled, then registers
 * listeners and command executors. The static lists of players in troll mode, vanish and fly are
 * shared state that other classes read and change. The public message strings filled by
 * FileManager are reached through getInstance, which is only valid once onEnable has set it.
 */
package de.brineto.System.core;

import de.brineto.System.Manager.FileManager;
import de.brineto.System.commands.admin.Fly;
import de.brineto.System.commands.admin.Gamemode;
import de.brineto.System.commands.admin.Invsee;
import de.brineto.System.commands.admin.KickPlayers;
import de.brineto.System.commands.admin.Nick;
import de.brineto.System.commands.admin.Vanish;
import de.brineto.System.commands.ban.ban;
import de.brineto.System.commands.ban.check;
import de.brineto.System.commands.ban.tempban;
import de.brineto.System.commands.ban.unban;
import de.brineto.System.commands.perms.SaveAsFile;
import de.brineto.System.commands.perms.cmd;
import de.brineto.System.commands.teleport.home.delhome;
import de.brineto.System.commands.teleport.home.home;
import de.brineto.System.commands.teleport.home.sethome;
import de.brineto.System.commands.troll.SendAs;
import de.brineto.System.commands.troll.TrollMode;
import de.brineto.System.events.JoinEvent;
import de.brineto.System.events.PlayerDeath;
import de.brineto.System.events.PlayerLogin;
import de.brineto.System.events.QuitEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Initialised once when the class loads; nothing shown here updates it.
	 */
	public static int OnlinePlayers = Bukkit.getOnlinePlayers().size();
	public static ArrayList<Player> TrollMode = new ArrayList<Player>();
	public static List<Player> vanish = new ArrayList<Player>();
	public static ArrayList<Player> fly = new ArrayList<Player>();
	public String noPermission = "§cDu hast dazu keine Rechte";

	public static Main plugin;
	public String prefix;
	public String perms;
	public String messagesFile;
	public String errorUse;
	public String ServerName;
	public String mySQL;
	public String joinMessage;
	public String kickMessage;
	public String quitMessage;
	public String banMessage;
	public String banReason1;
	public String BanKickMessage;
	public String banReasonPrefix;

	public static Main instance;
	
	@Override
	public void onEnable() {
		// plugin and instance both point at this object; the code here reads instance through
		// getInstance.
		plugin=this;
		instance = this;
		// Each standard writer runs before its reader, and all reading finishes before prefix and
		// mySQL are used below.
		FileManager.setStandardConfig();
		FileManager.readConfig();
		FileManager.setStandardMySQL();
		FileManager.readMySQL();
		FileManager.setStandardLang();
		FileManager.readLang();
		
		
		// Any mySQL value containing the text true enables the database; the same test in
		// registerCommands decides whether the ban commands are registered.
		if(getInstance().mySQL.contains("true")) {
			
			MySQL.connect();
			if(MySQL.isConnected()) {
				MySQL.createTable();
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(getInstance().prefix + "§cBitte aktiviere MySQL, da ohne einige funktionen nicht zu verfügung stehen");
		}

		try {
			
			// getCommand returns null for commands missing from plugin.yml, so a missing entry
			// throws here and the catch disables the plugin.
			registerEvents();
			registerCommands();
			Bukkit.getConsoleSender().sendMessage(getInstance().prefix + "§aEnabled!");
			Bukkit.getPluginManager().enablePlugin(this);
			
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage(getInstance().prefix + "§cThis plugin could not be activated!");
			Bukkit.getPluginManager().disablePlugin(this);
		}
		// Runs after the try block, even when the plugin was just disabled.
		SaveAsFile.listGroup();
		
	}
	private void registerCommands() {
		getCommand("trollmode").setExecutor(new TrollMode());
		getCommand("fly").setExecutor(new Fly());
		getCommand("sendas").setExecutor(new SendAs());
		if(getInstance().mySQL.contains("true")) {
			getCommand("ban").setExecutor(new ban());
			getCommand("unban").setExecutor(new unban());
			getCommand("check").setExecutor(new check());
			getCommand("tempban").setExecutor(new tempban());
		}		
		getCommand("gamemode").setExecutor(new Gamemode());
		getCommand("vanish").setExecutor(new Vanish());		
		getCommand("kick").setExecutor(new KickPlayers());
		getCommand("invsee").setExecutor(new Invsee());
		getCommand("nick").setExecutor(new Nick());
		getCommand("sethome").setExecutor(new sethome());
		getCommand("home").setExecutor(new home());
		getCommand("delhome").setExecutor(new delhome());
		
		// SaveAsFile is started before its sperms executor is attached.
		SaveAsFile.onEnable();
	    getCommand("sperms").setExecutor(new cmd());

		
		
	}
	private void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerLogin(), this);
		Bukkit.getPluginManager().registerEvents(new QuitEvent(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDeath(), this);

	}
	
	@Override
	public void onDisable() {
		MySQL.close();
		Bukkit.getConsoleSender().sendMessage(getInstance().prefix + "§cdisabled!");
	}
	public void loadConfig() {
		// Copies default values into the loaded config and writes it to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getInstance() {
		return instance;
	}


	
	

}
