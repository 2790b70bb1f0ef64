/*
 * On each quit, lowers the online count that JoinEvent raises and sets the quit message, putting
 * the display name in place of %player%.
 */
package de.brineto.System.events;

import de.brineto.System.core.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener{

@EventHandler
public void onQuit(PlayerQuitEvent e) {
	Main.OnlinePlayers--;
	e.setQuitMessage(Main.getInstance().quitMessage.replace("%player%", e.getPlayer().getDisplayName())+"");
	}

}
