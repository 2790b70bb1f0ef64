/*
 * Toggles vanish for the sender, with Main.vanish as the shared record of who is hidden. Vanishing
 * hides the sender from players without a bypass permission and broadcasts the quit text.
 * Reappearing shows the sender to everyone and broadcasts the join text. Console senders are
 * ignored.
 */
package de.brineto.System.commands.admin;

import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish
  implements CommandExecutor
{
  public boolean onCommand(CommandSender s, Command command, String label, String[] args)
  {
    if (!(s instanceof Player)) {
      return true;
    }
   Player p = (Player)s;
    // Needs system.vanish and no arguments. Otherwise false is returned, which makes Bukkit send
    // the command's usage text.
    if (p.hasPermission("system.vanish") && args.length == 0) {
      if (Main.vanish.contains(p))
      {
        Main.vanish.remove(p);
        p.sendMessage(Main.getInstance().prefix + " §eDu bist §c§lnicht §emehr im §5Vanish");
        // Broadcasting the configured join text on reappearing, and the quit text on vanishing,
        // makes the change look like a normal arrival or departure.
        Bukkit.broadcastMessage(Main.getInstance().joinMessage.replace("%player%", p.getDisplayName()));
        for (Player all : Bukkit.getOnlinePlayers()) {
          all.showPlayer(p);
        }
      }
      else
      {
        Main.vanish.add(p);
        p.sendMessage(Main.getInstance().prefix + " §eDu bist nun §a§lim §5Vanish");
        Bukkit.broadcastMessage(Main.getInstance().quitMessage.replace("%player%", p.getDisplayName()));
        for (Player all : Bukkit.getOnlinePlayers()) {
          // Holders of system.vanish.bypass or system.* keep seeing the vanished player. Only this
          // loop decides who is hidden.
          if (!(all.hasPermission("system.vanish.bypass") || all.hasPermission("system.*"))) {
            all.hidePlayer(p);
          }
        }
      }
      return true;
    }
    return false;
  }
}
