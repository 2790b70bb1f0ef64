// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.entity;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();

	Player getPlayer();
}
