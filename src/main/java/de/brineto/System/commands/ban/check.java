/*
 * Shows ban status. With "list" as the first argument, it prints each name from
 * BanManager.getBannedPlayers with its reason. Otherwise it treats the argument as a player name
 * and prints whether that player is banned, adding the reason and remaining time when they are.
 * Names are converted to UUIDs before each BanManager query.
 */
package de.brineto.System.commands.ban;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.core.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class check implements CommandExecutor {
	
	private String getUUID(String playername) {
		return Bukkit.getOfflinePlayer(playername).getUniqueId().toString();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length >= 1) {
			if(args[0].equalsIgnoreCase("list")) {
				List<String> list = BanManager.getBannedPlayers();
				// An empty list gets a single message and returns early, so the header is never
				// printed without entries.
				if(list.size() == 0) {
					sender.sendMessage(Main.getInstance().prefix + "§cEs sind aktuell keine Spieler gebannt!");
					return true;
				}
				sender.sendMessage(Main.getInstance().prefix + "§7----------- §6§lBan-Liste §7-------------");
				// The banned list is fetched again here. Each entry is used as a player name and
				// converted back to a UUID to look up its reason.
				for(String allBanned : BanManager.getBannedPlayers()) {
					sender.sendMessage(Main.getInstance().prefix + "§7" + allBanned + " §e(§3Grund: §2" + BanManager.getReason(getUUID(allBanned)) + "§e)");
				}
				return true;
			} else {
				String playername = args[0];
				sender.sendMessage("§7----------- §6§lBan-Infos §7-------------");
				sender.sendMessage(Main.getInstance().prefix + "§eName: §r" + playername);
				// isBanned is queried once for this yes/no line and again below to decide whether
				// to print the reason and remaining time.
				sender.sendMessage(Main.getInstance().prefix + "§eGebannt: §r" + (BanManager.isBanned(getUUID(playername)) ? "§aJa!" : "§cNein"));
				if(BanManager.isBanned(getUUID(playername))) {
					sender.sendMessage(Main.getInstance().prefix + "§eGrund: §r" + BanManager.getReason(getUUID(playername)));
					sender.sendMessage(Main.getInstance().prefix + "§everbleibende zeit: §r" + BanManager.getRemainingTime(getUUID(playername)));
					sender.sendMessage("§7-----------------------------------------");
				} else {
					sender.sendMessage("§7-----------------------------------------");
				} 
			}
		} else {
			sender.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + " §c/check (list) <Spieler>");
		}
		return false;
	}

}
