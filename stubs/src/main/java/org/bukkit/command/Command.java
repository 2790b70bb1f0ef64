// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
