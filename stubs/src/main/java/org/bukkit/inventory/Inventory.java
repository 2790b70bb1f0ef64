// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.inventory;

public class Inventory {
	private final String owner;

	public Inventory(String owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return "inventory of " + owner;
	}
}
