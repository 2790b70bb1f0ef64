// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.ConsoleServer;

public final class Bukkit {
	/** Online players by lower-case name, in order of joining. */
	public static final Map<String, Player> players = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final World world = new World("world");
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			ConsoleServer.print("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Player getPlayer(UUID uuid) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return null;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayer(name);
		if (online != null) {
			return online;
		}
		UUID uuid = uuidOf(name);
		return new OfflinePlayer() {
			public UUID getUniqueId() {
				return uuid;
			}

			public Player getPlayer() {
				return null;
			}
		};
	}

	/** The same UUID for a name online and offline, so that a ban by name meets the player at login. */
	public static UUID uuidOf(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
}
