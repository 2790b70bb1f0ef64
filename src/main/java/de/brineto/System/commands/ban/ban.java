/*
 * Handles the permanent ban command. After a permission check, it turns the first argument into a
 * UUID and refuses players who are already banned. It then joins the remaining arguments into a
 * reason and passes everything to BanManager.ban with -1 as the duration.
 */
package de.brineto.System.commands.ban;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ban implements CommandExecutor {
	
	/**
	 * Resolves a name to a UUID string through Bukkit's offline player lookup, so the target does
	 * not need to be online.
	 */
	private String getUUID(String playername) {
		return Bukkit.getOfflinePlayer(playername).getUniqueId().toString();
	}

	 @Override
	    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	        if (sender.hasPermission("system.ban") | sender.hasPermission("system.*") | sender.hasPermission("system.bancmd.*")) {
	        	if (args.length >= 2) {
	        		String playername = args[0];
	        		if (BanManager.isBanned(getUUID(playername))) {
	        			sender.sendMessage(Main.getInstance().prefix + "§cDieser Spieler ist bereits gebant");
	        			return true;
	        		}
	        		String reason = "";
	        		// Joins the arguments from index 1 with single spaces: "cheating again"
	        		// becomes "cheating again " and trim() drops the trailing space.
	        		for (int i = 1; i < args.length; i++) {
	        			reason = reason + args[i] + " ";
					}
	        		BanManager.ban(getUUID(playername), playername, reason.trim(), -1);
	        		sender.sendMessage(Main.getInstance().prefix + "§3Du hast §e" + playername + " §cPERMANENT§3 gebannt");
	        		return true;
				} else {
					sender.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + " §c/ban <Spieler> [Grund]");
				}
	        }
	        return false;
	    }
	
}
