/*
 * Removes one of the calling player's saved homes, keyed by the player's UUID string, through
 * TeleportManager. Tab completion offers the player's existing home names for the single argument.
 */
package de.brineto.System.commands.teleport.home;

import de.brineto.System.Manager.TeleportManager;
import de.brineto.System.core.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class delhome implements TabExecutor{

	@Override
	public List<String> onTabComplete(CommandSender s, Command cmd, String lable, String [] args) {
		// Console and other non-player senders get no suggestions, since homes are stored per
		// player UUID.
		if(!(s instanceof Player)) {
			return new ArrayList<String>();
		}
		Player p = (Player) s;
		if(args.length == 1) {
			return TeleportManager.getHomes(p.getUniqueId().toString());
		}
				return new ArrayList<String>();
	}
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String lable, String [] args) {
		if(s instanceof Player) {
			Player p = (Player) s;
			List<String> homes = TeleportManager.getHomes(p.getUniqueId().toString());
			if(args.length == 1) {
				// The name is lowercased before lookup and deletion, so /delhome Base removes the
				// home stored as base.
				if(homes.contains(args[0].toLowerCase())) {
					TeleportManager.delHome(p.getUniqueId().toString(), args[0].toLowerCase());
				} else {
					p.sendMessage(Main.getInstance().prefix + "§cDieses home exsistiert nicht");
				}
			}
		} else {
			s.sendMessage(Main.getInstance().prefix + "§cDu musst ein spieler sein");
		}

		return false;
	}

}
