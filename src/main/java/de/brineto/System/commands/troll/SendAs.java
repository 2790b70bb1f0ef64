/*
 * Makes an online target player chat a message built from the remaining arguments, for senders who
 * hold a troll permission and are also in Main.TrollMode.
 */
package de.brineto.System.commands.troll;

import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SendAs implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The non-short-circuit | evaluates all three permission checks; the outcome matches ||.
		if(sender.hasPermission("system.troll.sendas") | (sender.hasPermission("system.troll.*") | (sender.hasPermission("system.*")))) {
		if(Main.TrollMode.contains(sender)) {
			if(args.length >= 2) {
			String text = "";
			int message = 0;
			// Skips args[0], the target name, and puts a space before each later word: Steve hi
			// there yields " hi there", and substring(1) below strips the leading space.
			for(String s : args) {
				if(message > 0) {
					text = text + " " + s;
				}
				message = message +1;
			}
			Player t = Bukkit.getPlayer(args[0]);
			if(t != null) {
				t.chat(text.substring(1, text.length()));
			} else {
				sender.sendMessage(Main.getInstance().prefix + "§cDer Spieler §7" + args[0] + " §cist nicht Online");
			}
			
			} else {
				sender.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + "/sendads [Player] <Message>");
			}
		}else {
			sender.sendMessage(Main.getInstance().prefix + "§cDu musst im TrollModus sein");
		}
		}else {
			sender.sendMessage(Main.getInstance().prefix + "§cDu hast dazu keine rechte");
		}
		return false;
	}

}
