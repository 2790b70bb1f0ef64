/*
 * Handles a timed ban with arguments for player, amount, unit and reason. It rejects players who
 * are already banned and amounts that are not numbers, then checks the unit against
 * BanUnit.getUnitsAsString. Finally it multiplies the amount by the unit's seconds factor and
 * passes that duration to BanManager.ban.
 */
package de.brineto.System.commands.ban;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.core.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class tempban implements CommandExecutor {
	
	private String getUUID(String playername) {
		return Bukkit.getOfflinePlayer(playername).getUniqueId().toString();
	}

	public boolean onCommand(CommandSender s, Command cmd, String lable, String[] args){
		if(s.hasPermission("system.bancmd") |s.hasPermission("system.tempban") | s.hasPermission("system.*") ) {
			// At least four arguments are required, so the reason always has at least one word.
			if(args.length >= 4) {
				String playername = args[0];
				if(BanManager.isBanned(getUUID(playername))) {
					s.sendMessage(Main.getInstance().prefix + "§cDieser Spieler ist bereits gebant");
					return true;
				}
				int value;
				try {
					// Integer.valueOf throws NumberFormatException for text such as "ten" or for
					// values outside the int range; the handler reports the problem and ends the
					// command.
					value = Integer.valueOf(args[1]);
				} catch(NumberFormatException e) {
					s.sendMessage(Main.getInstance().prefix + "<Zahlenwert> Muss eine Zahl sein");
					return true;
				}
				String unitString = args[2];
				String reason = "";
				for(int i = 3; i < args.length; i++) {
					reason = reason + args[i] + " ";
				}
				List<String> unitList = BanUnit.getUnitsAsString();
				// The input is lowercased only for this membership test, so "MIN" passes whenever
				// the list contains "min".
				if(unitList.contains(unitString.toLowerCase())) {
					BanUnit unit = BanUnit.getUnit(unitString);
					// The product is an int: an amount of 2 with a factor of 3600 gives 7200, and
					// very large amounts wrap past Integer.MAX_VALUE.
					int seconds = value * unit.getToSecond();
					BanManager.ban(getUUID(playername), playername, reason.trim(), seconds);
	        		s.sendMessage(Main.getInstance().prefix + "§3Du hast §e" + playername + " §3für: " + "§e" + value + unit.getName() + " §3gebannt");
	        		return true;
				} else {
					s.sendMessage(Main.getInstance().prefix + "§cDiese <Einheit> existiert nicht! sec/min/hour/day/week");
					return true;
				}
			} else {
			s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + "§c/tempban <Player> <Zahlenwert> <Einheit (sec/min/hour/day/week)> [Grund]");
			}
		} else {
			s.sendMessage(Main.getInstance().prefix + "§cDazu hast du keine rechte");
		}
		return false;
		}
}
