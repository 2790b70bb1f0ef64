// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
