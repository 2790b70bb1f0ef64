/*
 * Teleports the calling player to one of their saved homes, looked up by UUID string and
 * lowercased name through TeleportManager. Tab completion lists the player's home names for the
 * first argument.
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

public class home implements TabExecutor {

	@Override
	public List<String> onTabComplete(CommandSender s, Command cmd, String lable, String [] args) {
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
			// With zero or more than one argument nothing is sent, and Bukkit still receives false
			// below, which it handles as a failed command.
			if(args.length == 1) {
				if(homes.contains(args[0].toLowerCase())) {
					// The confirmation shows the name as typed, while the lookup uses its
					// lowercase form.
					p.sendMessage("§eTeleportiert §eDu wurdest zu deinem home §7" +args[0] + " §eTeleportiert");
					p.teleport(TeleportManager.getHomeLocation(p.getUniqueId().toString(), args[0].toLowerCase()));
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
