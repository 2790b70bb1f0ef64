/*
 * Kicks the online player named first and builds the kick screen from the configured kickMessage
 * template. It fills %reason%, %servername% and %next%, where %next% becomes a line break. Words
 * after the name form the reason; without them the reason reads as unspecified. The sender then
 * gets a confirmation naming the player's display name.
 */
package de.brineto.System.commands.admin;

import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickPlayers implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		
		String text, reason;
		if(args.length == 0) {
			sender.sendMessage(Main.getInstance().prefix + "§cBenutze: /kick [Player] [grund]");
		}else {
			if(Bukkit.getPlayer(args[0]) != null) {
				// Kicking takes the player offline, so the player is read once, before the kick.
				Player t = Bukkit.getPlayer(args[0]);
				if(args.length >= 2 ) {

					text = "";
					int message = 0;
					// Every argument after the name is appended with a leading space. For
					// ["Steve","too","loud"] the text is " too loud", and substring(1) drops the
					// first space to give "too loud". With two or more arguments the text is never
					// empty, so the substring stays in range.
					for(String s : args) {
						if (message > 0) {
							text=text+ " " + s;
						
						}
						message++;
					}
					reason = text.substring(1, text.length());
					// In this branch the server name is also placed in front of the filled
					// template.
					t.kickPlayer(Main.getInstance().ServerName + Main.getInstance().kickMessage.replace("%reason%", reason).replace("%next%", "\n").replace("%servername%", Main.getInstance().ServerName));
				}else if(args.length == 1) {
					t.kickPlayer(Main.getInstance().kickMessage.replace("%reason%", "§cKeine Angabe").replace("%next%", "\n").replace("%servername%", Main.getInstance().ServerName));
				}
				sender.sendMessage(Main.getInstance().prefix + "§eDer Spieler §5" + t.getDisplayName() + " §ewurde vom server gekickt");
			}else if(Bukkit.getPlayer(args[0]) == null) {
				sender.sendMessage(Main.getInstance().prefix + "§cDer Spieler §7" + args[0] + " §cist nicht Online");
			}
		}
		return false;
	}
}
