/*
 * Opens the named online player's live inventory for the sender to view and change, under
 * system.invsee or system.*. Console senders, missing arguments and offline names end silently,
 * and false is always returned.
 */
package de.brineto.System.commands.admin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee
  implements CommandExecutor
{
  public boolean onCommand(CommandSender s, Command cmd, String lable, String[] args)
  {
    if (s instanceof Player)
    {
    	Player p = (Player) s;
        if ((s.hasPermission("system.invsee") | s.hasPermission("system.*")) && args.length > 0 && Bukkit.getPlayer(args[0]) != null)
      {
        Player t = Bukkit.getPlayer(args[0]);
        p.openInventory(t.getInventory());
      }
    }
    return false;
  }
}
