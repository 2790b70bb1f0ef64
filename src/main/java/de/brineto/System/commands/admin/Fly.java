/*
 * Toggles flight for the sender or, given a player name, for another online player, using Main.fly
 * as the shared record of who has flight switched on. No argument needs system.fly and one
 * argument needs system.flyother, either also passing with system.*. Console senders and other
 * argument counts get no reply. Each toggle updates the set and the player's allow-flight and
 * flying flags together so they stay in step.
 */
package de.brineto.System.commands.admin;

import de.brineto.System.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly
  implements CommandExecutor
{
  @SuppressWarnings("deprecation")
public boolean onCommand(CommandSender s, Command command, String label, String[] args)
  {
    if (s instanceof Player) {
      Player p = (Player)s;
      if (args.length == 0) {
        // The non-short-circuit | evaluates both permission checks, and either one is enough.
        if (s.hasPermission("system.fly") | s.hasPermission("system.*")) {
          // Membership in Main.fly decides the direction, not the player's current flying state,
          // so the Gamemode command can read the same set to restore flight.
          if (!Main.fly.contains(p)) {
            Main.fly.add(p);
            p.setAllowFlight(true);
            // setFlying(true) needs allow-flight to be on already, so these two calls keep this
            // order.
            p.setFlying(true);
            p.sendMessage(Main.getInstance().prefix + "§eDu kannst nun §c§lnun §5Fliegen");
          }else {
            Main.fly.remove(p);
            p.setAllowFlight(false);
            p.setFlying(false);
            p.sendMessage(Main.getInstance().prefix + "§eDu kannst nun §c§lnicht mehr §5Fliegen");
          }
        } else {
          p.sendMessage(Main.getInstance().noPermission);
        }
      } else if (args.length == 1) {
        if (s.hasPermission("system.flyother") | s.hasPermission("system.*")) {
          // A null result means no online player matched args[0], and the sender is told so.
          Player t = Bukkit.getPlayer(args[0]);
          if (t == null) {
            p.sendMessage(Main.getInstance().prefix + "§cDer Spieler §7" + args[0] + " §cist nicht Online");
          }else if (!Main.fly.contains(t)) {
            Main.fly.add(t);
            t.setAllowFlight(true);
            t.setFlying(true);
            p.sendMessage(Main.getInstance().prefix + "§eDu hast den §5Fly-Mode §evon den Spieler §7" + t.getName() + " §aAktiviert");
            t.sendMessage(Main.getInstance().prefix + "§eDu kannst nun §c§lnun §5Fliegen");
          }else {
            Main.fly.remove(t);
            t.setAllowFlight(false);
            t.setFlying(false);
            p.sendMessage(Main.getInstance().prefix + "§eDu hast den §5Fly-Mode §evon den Spieler §7" + t.getName() + " §cDeaktiviert");
            t.sendMessage(Main.getInstance().prefix + "§eDu kannst nun §c§lnicht mehr §5Fliegen");
          }
        } else {
          p.sendMessage(Main.getInstance().noPermission);
        }
      }
    }
    return true;
  }
}
