// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
