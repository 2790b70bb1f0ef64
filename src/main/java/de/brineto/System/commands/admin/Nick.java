/*
 * Renames the sender, or with a second argument another online player, to the given nick under
 * system.nick. It sets display, custom and tab-list names and triggers a skin change through a
 * chat command. Console senders get no reply.
 */
package de.brineto.System.commands.admin;

import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nick implements CommandExecutor{

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(s instanceof Player) {
			Player p = (Player)s;
			
			if(args.length == 1) {
				if(p.hasPermission("system.nick")){
					// Replacing & with § turns typed colour codes into formatting, so "&cBob"
					// shows as a red "Bob" in all three name fields.
					p.setDisplayName(args[0].replace("&", "§"));
					p.setCustomName(args[0].replace("&", "§"));
					p.setPlayerListName(args[0].replace("&", "§"));
					// The skin command is sent as a chat line from the player, so it runs with
					// that player's permissions and gets the raw argument, including any & codes.
					p.chat("/myskin:skin " + args[0]);
					p.sendMessage(Main.getInstance().prefix + "§eDein Name wurde zu: §7" + args[0] +"§e aktuallisiert\n"
							+ "§aDein skin wurde zu: §7" + args[0] + "§e geändert");
				}else {
					p.sendMessage(Main.getInstance().noPermission);
				}
			}else if(args.length == 2) {
				if(p.hasPermission("system.nick")){
					// If the second name matches no online player, nothing is changed and no
					// message is sent.
					if(Bukkit.getPlayer(args[1]) != null) {
					Player t = Bukkit.getPlayer(args[1]);
					
					t.setDisplayName(args[0].replace("&", "§"));
					t.setCustomName(args[0].replace("&", "§"));
					t.setPlayerListName(args[0].replace("&", "§"));
					t.chat("/myskin:skin " + args[0]);
					t.sendMessage(Main.getInstance().prefix + "§eDein Name wurde zu: §7" + args[0] +"§e aktuallisiert\n"
							+ "§aDein skin wurde zu: §7" + args[0] + "§e geändert");
				}
				}else {
					p.sendMessage(Main.getInstance().noPermission);
				}
			}else {
				// This text is sent for any argument count other than one or two.
				p.sendMessage(Main.getInstance().prefix + "Dieser spieler ist nicht Online");
			}
		}
		return false;
	}

}
