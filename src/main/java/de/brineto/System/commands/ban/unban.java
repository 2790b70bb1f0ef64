/*
 * Lifts a ban. It resolves the named player's UUID and sends a notice if that UUID is not banned;
 * otherwise it calls BanManager.unban and confirms.
 */
package de.brineto.System.commands.ban;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class unban implements CommandExecutor {
	
	private String getUUID(String playername) {
		return Bukkit.getOfflinePlayer(playername).getUniqueId().toString();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length >= 1) {
			String playername = args[0];
			if(!BanManager.isBanned(getUUID(playername))) {
				sender.sendMessage(Main.getInstance().prefix + "§eDer spieler §r" + playername + "§e ist nicht gebannt!");
				return true;
			}
			BanManager.unban(getUUID(playername));
			sender.sendMessage(Main.getInstance().prefix + "§eDu hast §r" + playername + "§e entbannt!");
			return true;
		} else {
			// Returning false when no name is given lets Bukkit print the command's configured
			// usage.
			return false;
		}
	}

}
