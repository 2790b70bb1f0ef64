// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.command;

import java.util.List;

public interface TabExecutor extends CommandExecutor {
	/** A null answer makes the host offer the online players' names. */
	List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
