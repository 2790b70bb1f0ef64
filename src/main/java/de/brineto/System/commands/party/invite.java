/*
 * Party invite executor that does nothing and returns false, so Bukkit shows the configured usage.
 */
package de.brineto.System.commands.party;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class invite implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String lable, String[] args) {
		return false;
	}

}
