// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.command;

public class Command {
}
