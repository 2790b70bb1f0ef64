/*
 * Toggles whether a permitted player is in the shared Main.TrollMode list, which SendAs requires
 * before it acts.
 */
package de.brineto.System.commands.troll;

import de.brineto.System.core.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrollMode implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		if(s instanceof Player) {
			Player p = (Player) s;
			if(p.hasPermission("system.trollmodus") | (p.hasPermission("system.*") | (p.hasPermission("system.troll.*")))) {
				// Calling the command again removes the player, so each use flips the state.
				if(!Main.TrollMode.contains(p)) {
					Main.TrollMode.add(p);
					p.sendMessage(Main.getInstance().prefix + "§eDu bist §a§lnun §eim Troll-Modus");
				}else {
					Main.TrollMode.remove(p);
					p.sendMessage(Main.getInstance().prefix + "§eDu bist §c§lnicht mehr §eim Troll-Modus");
				}
			}
		}
		else {
			// Only non-player senders reach this message; a player lacking the permissions gets no
			// reply.
			s.sendMessage(Main.getInstance().prefix + "§cDu hast dazu keine rechte");
		}
		return false;
	}

}
