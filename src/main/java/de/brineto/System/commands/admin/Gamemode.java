/*
 * Switches the game mode of the sender or of a named online player, accepting the numeric codes 0
 * to 3 or the mode names in any letter case, and suggests those values on tab completion. One
 * argument changes the sender's own mode under system.gamemode. Two arguments change the player
 * named second under system.gamemodeother. Either branch also passes with system.*. After most
 * switches it turns flight back on for players in Main.fly, the set the fly command toggles, so
 * fly mode survives a mode change. The argument count picks one branch, and every path returns
 * false.
 */
package de.brineto.System.commands.admin;

import de.brineto.System.core.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class Gamemode
  implements TabExecutor
{
  @SuppressWarnings("deprecation")
public boolean onCommand(CommandSender s, Command cmd, String lable, String[] args)
  {
    // One argument targets the sender. Permission is checked before the player check, so a sender
    // without the permission gets the no-permission text rather than the player-only text.
    if (args.length == 1) {
      if (s.hasPermission("system.gamemode") | s.hasPermission("system.*")) {
        if (s instanceof Player) {
          Player p = (Player)s;
          // The codes map as 0 survival, 1 creative, 2 adventure and 3 spectator. equalsIgnoreCase
          // lets the word forms match in any case, so "Creative" reaches the creative branch.
          if (args[0].equalsIgnoreCase("1")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nCREATIVE");
            p.setGameMode(GameMode.CREATIVE);
          }else if (args[0].equalsIgnoreCase("2")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nADVENTURE");
            p.setGameMode(GameMode.ADVENTURE);
            // Switching to survival or adventure clears allowed flight in Bukkit, so players in
            // Main.fly get it back. This must run after setGameMode, or the mode change would
            // clear it again.
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }else if (args[0].equalsIgnoreCase("3")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nSPECTATOR");
            p.setGameMode(GameMode.SPECTATOR);
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }else if (args[0].equalsIgnoreCase("0")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nSURVIVAL");
            p.setGameMode(GameMode.SURVIVAL);
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }else if (args[0].equalsIgnoreCase("creative")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nCreative");
            p.setGameMode(GameMode.CREATIVE);
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }else if (args[0].equalsIgnoreCase("spectator")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nSpectator");
            p.setGameMode(GameMode.SPECTATOR);
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }
          else if (args[0].equalsIgnoreCase("adventure")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nAdventure");
            p.setGameMode(GameMode.ADVENTURE);
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }
          else if (args[0].equalsIgnoreCase("survival")) {
            p.sendMessage(Main.getInstance().prefix + "§3Du bist nun in Gamemode §e§nSurvival");
            p.setGameMode(GameMode.SURVIVAL);
            if (Main.fly.contains(p)) {
              p.setAllowFlight(true);
              p.setFlying(true);
            }
          }
          else if (!args[0].equalsIgnoreCase("0") | !args[0].equalsIgnoreCase("1") | 
        		  !args[0].equalsIgnoreCase("2") | !args[0].equalsIgnoreCase("3")) {
            s.sendMessage(Main.getInstance().prefix + " §c[GM] = [ 1 / 2 / 3 / 0 ]");
          }
        } else {
          s.sendMessage(Main.getInstance().prefix + "§cDu musst ein spieler sein");
        }
      } else {
        s.sendMessage(Main.getInstance().noPermission);
      }
    }
    // Two arguments: the first is the mode and the second is the target's name, looked up among
    // online players. A null result means nobody online matched.
    if (args.length == 2) {
      if (s.hasPermission("system.gamemodeother") | s.hasPermission("system.*")) {
        Player t = Bukkit.getPlayer(args[1]);
        if (t == null) {
          s.sendMessage(Main.getInstance().prefix + "§cDer Spieler §7" + args[1] + " §cist nicht Online");
        }
        else if (args[0].equalsIgnoreCase("1")) {
          t.setGameMode(GameMode.CREATIVE);
          // The confirmation echoes args[1] as typed rather than the target's resolved name.
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nCREATIVE§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nCREATIVE§3 geändert");
          // Flight is restored for the target exactly as in the single-player branch, after the
          // mode is set.
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("2")) {
          t.setGameMode(GameMode.ADVENTURE);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nADVENTURE§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nADVENTURE§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("3")) {
          t.setGameMode(GameMode.SPECTATOR);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nSPECTATOR§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nSPECTATOR§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("0")) {
          t.setGameMode(GameMode.SURVIVAL);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nSURVIVAL§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nSURVIVAL§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("creative")) {
          t.setGameMode(GameMode.CREATIVE);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nCREATIVE§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nCREATIVE§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("adventure")) {
          t.setGameMode(GameMode.ADVENTURE);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nADVENTURE§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nADVENTURE§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("spectator")) {
          t.setGameMode(GameMode.SPECTATOR);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nSPECTATOR§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nSPECTATOR§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (args[0].equalsIgnoreCase("survival")) {
          t.setGameMode(GameMode.SURVIVAL);
          s.sendMessage(Main.getInstance().prefix + "§3Du hast den Gamemode von §e" + args[1] + " §3zu §c§nSURVIVAL§3 geändert");
          t.sendMessage(Main.getInstance().prefix + "§3Dein gamemode wurde §3auf §e§nSURVIVAL§3 geändert");
          if (Main.fly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
          }
        }
        else if (!args[0].equalsIgnoreCase("0") | !args[0].equalsIgnoreCase("1") | 
        		!args[0].equalsIgnoreCase("2") | !args[0].equalsIgnoreCase("3")) {
          s.sendMessage(Main.getInstance().prefix + " §c<GM> = [ 1 | 2 | 3 | 0 ]");
        }
      } else {
        // This branch sends its own no-permission text instead of the shared noPermission field.
        s.sendMessage(Main.getInstance().prefix + "§cDazu hast du keine rechte");
      }
    }
    // With no arguments only the usage line is sent. Three or more arguments match no branch and
    // produce no message of their own.
    if (args.length == 0) {
      s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + " §c/gamemode [gm] | /gamemode [gm] <Spieler>");
    }
    // Returning false makes Bukkit also send the usage text registered for the command, on every
    // path.
    return false;
  }
  
  /**
   * Tab completion offers the mode codes and names for the first argument and player names for the
   * second.
   */
  public List<String> onTabComplete(CommandSender s, Command cmd, String lable, String[] args)
  {
    // The full list is returned unfiltered, whatever partial text args[0] already holds.
    if (args.length == 1) {
      List<String> tab1 = new ArrayList<String>();
      tab1.add("creative");
      tab1.add("survival");
      tab1.add("adventure");
      tab1.add("spectator");
      tab1.add("1");
      tab1.add("2");
      tab1.add("3");
      tab1.add("0");
      return tab1;
    }
    if (args.length == 2) {
      // Null lets Bukkit fall back to its default completion, the online player names, for the
      // target argument.
      return null;
    }
    if (args.length >= 3) {
    	List<String> tab1 = new ArrayList<String>();
    	// A non-null list holding only an empty string keeps the default player-name completion
    	// from appearing after the second argument.
    	tab1.add("");
    	return tab1;
    }
    return new ArrayList<String>();
  }
}
