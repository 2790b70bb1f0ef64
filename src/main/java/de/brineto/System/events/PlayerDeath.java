/*
 * Replaces every player's death message with a prefixed German notice naming the player by display
 * name.
 */
package de.brineto.System.events;

import de.brineto.System.core.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage(Main.getInstance().prefix + "§eDer spieler §7" + e.getEntity().getDisplayName()
				+ " §eist gestorben");
	}
}
