// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
