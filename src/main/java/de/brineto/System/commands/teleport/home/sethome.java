/*
 * Saves the player's current world name, coordinates, pitch and yaw as a named home through
 * TeleportManager, creating or replacing it. Tab completion offers nothing.
 */
package de.brineto.System.commands.teleport.home;

import de.brineto.System.Manager.TeleportManager;
import de.brineto.System.core.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class sethome implements TabExecutor {

	@Override
	public List<String> onTabComplete(CommandSender s, Command cmd, String lable, String [] args) {
			return new ArrayList<String>();
		
	}
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String lable, String [] args) {

		if(s instanceof Player) {
			Player p = (Player) s;
			// Fetched before setHome runs; the contains check further down uses it to send an
			// extra overwrite notice when the lowercased name was already present.
			List<String> homes = TeleportManager.getHomes(p.getUniqueId().toString());
			// Non-player senders and argument counts other than one get no reply at all.
			if(args.length == 1) {
				Location loc = p.getLocation();
				System.out.println(p.getLocation());
				TeleportManager.setHome(p.getUniqueId().toString(), args[0].toLowerCase(), loc.getWorld().getName(), loc.getX(), loc.getY(), loc.getZ(), loc.getPitch(), loc.getYaw());
				p.sendMessage(Main.getInstance().prefix + "§eDein home §7"+ args[0] + " §ewurde gesetzt");
				if(homes.contains(args[0].toLowerCase())) {
					p.sendMessage(Main.getInstance().prefix + "§eDein aktuelles home§7 "+ args[0] + " §ewurde überschrieben");
				}
			}
		}
		return false;
	}

}
