// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

import standin.ConsoleServer;

/**
 * Keeps the player's name, op flag, location and display name, prints other changes to the console
 * instead of applying them, and holds permissions in one map that every attachment writes into.
 */
public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final boolean op;
	private final UUID uuid;
	private final Map<String, Boolean> permissions = new HashMap<>();
	private final Inventory inventory;
	private String displayName;
	private Location location;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.uuid = Bukkit.uuidOf(name);
		this.inventory = new Inventory(name);
		this.displayName = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	private void show(String effect) {
		ConsoleServer.print("[" + name + "] (" + effect + ")");
	}

	public void sendMessage(String message) {
		ConsoleServer.print("[" + name + "] " + message);
	}

	/** An op has every permission; a permission set by an attachment wins. */
	public boolean hasPermission(String permission) {
		return permissions.getOrDefault(permission, op);
	}

	public PermissionAttachment addAttachment(JavaPlugin plugin) {
		return new PermissionAttachment(permissions);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/**
	 * This stub always returns this player, even after a kick or quit, whereas Bukkit gives null
	 * for a player who is offline.
	 */
	public Player getPlayer() {
		return this;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
		show("display name " + name);
	}

	public void setCustomName(String name) {
		show("custom name " + name);
	}

	public void setPlayerListName(String name) {
		show("list name " + name);
	}

	public void setGameMode(GameMode mode) {
		show("game mode " + mode);
	}

	public void setAllowFlight(boolean flight) {
		show("allow flight " + flight);
	}

	public void setFlying(boolean flying) {
		show("flying " + flying);
	}

	public void hidePlayer(Player other) {
		if (other != this) {
			show("hides " + other.name);
		}
	}

	public void showPlayer(Player other) {
		if (other != this) {
			show("shows " + other.name);
		}
	}

	public void kickPlayer(String message) {
		show("kicked: " + message);
		ConsoleServer.quit(this);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		show("teleported to " + to);
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		show("opens " + inventory);
	}

	/** Text beginning with '/' runs that command as this player; other text goes to everyone. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			ConsoleServer.dispatch(this, message.substring(1));
		} else {
			Bukkit.broadcastMessage("<" + displayName + "> " + message);
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
