// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
