/*
 * Handles each join: clears a ban that has run out, raises the online count that QuitEvent lowers,
 * sets the join message and hides vanished players from the newcomer.
 */
package de.brineto.System.events;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.core.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A ban still recorded here has ended, since PlayerLogin refuses entry while it runs.
		if (Main.getInstance().mySQL.contains("true") && BanManager.isBanned(p.getUniqueId().toString())) {
			BanManager.unban(p.getUniqueId().toString());
		}
		Main.OnlinePlayers++;
		e.setJoinMessage(Main.getInstance().joinMessage.replace("%player%", e.getPlayer().getDisplayName()) + "");
		for (Player all : Main.vanish) {
			// Vanished players stay hidden unless either permission is held.
			if (!(p.hasPermission("system.vanish.bypass") || p.hasPermission("system.*"))) {
				p.hidePlayer(all);
			}
		}
	}
	
}
