/*
 * Refuses login while a player's ban, looked up by UUID, is still running, and only when the MySQL
 * setting contains "true"; the kick text shows reason and remaining time.
 */
package de.brineto.System.events;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.core.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener{
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if(Main.getInstance().mySQL.contains("true")) {
			if(BanManager.isBanned(p.getUniqueId().toString())) {
				long current = System.currentTimeMillis();
				long end = BanManager.getEnd(p.getUniqueId().toString());
				
				// an end of -1 marks a permanent ban
				if(current<end | end==-1) {
					e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cDu wurdest vom server gebannt!\n\n"
							+ "§3Grund: §e"+BanManager.getReason(p.getPlayer().getUniqueId().toString())+"\n"
							+"\n"
							+ "§3Verbleibende Zeit: §e"+BanManager.getRemainingTime(p.getPlayer().getUniqueId().toString())+"\n");
				}
			}
		}
	}
	
}
