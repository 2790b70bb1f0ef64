/*
 * Runs the /cperms command and its tab completion. The create and group subcommands each start a
 * new thread and call SaveAsFile, which reads and writes the group YAML file. The user subcommand
 * changes a player's permission through PermsUnit on the calling thread. onCommand returns true in
 * every branch, so Bukkit never prints the configured usage and each branch sends its own usage
 * text.
 */
package de.brineto.System.commands.perms;

import de.brineto.System.core.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public class cmd implements TabExecutor {
	
	@Override
	public List<String> onTabComplete(CommandSender s, Command command, String lable, String[] args) {
		// Suggestions depend on position: the first word offers user, group, create and remove,
		// the second and third words offer actions for group or user, and every other position
		// gets an empty list.
		if(args.length == 1) {
			List<String> tabs = new ArrayList<String>();
			
			tabs.add("user");
			tabs.add("group");
			tabs.add("create");
			tabs.add("remove");
			
			return tabs;
		} else if(args.length == 2 && args[0].equalsIgnoreCase("group")) {
			List<String> tabs = new ArrayList<String>();
			
			tabs.add("add");
			tabs.add("remove");
			
			return tabs;
		} else if(args.length == 2 && args[0].equalsIgnoreCase("user")) {
			List<String> tabs = new ArrayList<String>();
			
			tabs.add("add");
			tabs.add("remove");
			tabs.add("group");
			
			return tabs;
		} else if(args.length == 3 && args[0].equalsIgnoreCase("user") && args[1].equalsIgnoreCase("group")) {
			List<String> tabs = new ArrayList<String>();
			
			tabs.add("set");
			tabs.add("remove");
			
			return tabs;
		} else if(args[0].equalsIgnoreCase("create")) {
			List<String> tabs = new ArrayList<String>();
			
			return tabs;
		} else if(args.length == 3 && args[1].equalsIgnoreCase("add")) {
			return new ArrayList<String>();
		} else {
			return new ArrayList<String>();
		}
	}

	@Override
	public boolean onCommand(CommandSender s, Command command, String lable, String[] args) {
		if (args.length >= 1) {
			if(args[0].equalsIgnoreCase("create")) {
				Thread c = new Thread() {
					
					@Override
					public void run() {
						// Two arguments reuse the group name as the display name, three give a
						// separate display name, and longer inputs fall through without sending
						// anything.
						if (args.length == 2) {
							SaveAsFile.addGroup(args[1], args[1]);
							try {
								// Waits 100 ms, then reports success only if addGroupFinally is
								// set. addGroup runs on this same thread, so the flag has already
								// been set by the time addGroup returns normally.
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							if(SaveAsFile.addGroupFinally) {
								s.sendMessage(Main.getInstance().prefix + "§aDie gruppe wurde erfogreich erstellt");
							}
							return;
						} else if (args.length == 3) {
							SaveAsFile.addGroup(args[1], args[2]);
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							if(SaveAsFile.addGroupFinally) {
								s.sendMessage(Main.getInstance().prefix + "§aDie gruppe wurde erfogreich erstellt");
							}
							return;
						} else if (args.length == 1) {
							s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse
									+ "/cperms create <GroupName> <DisplayName>");
							return;
						}
					}
					
				};
				c.start();
			} else if(args[0].equalsIgnoreCase("group") | args[0].equalsIgnoreCase("groups")) {
				Thread c = new Thread() {
					
					@Override
					public void run() {
						if (args.length == 1) {
							// With one argument, the group names from listGroup are joined with
							// commas into a single message.
							s.sendMessage("Gruppen: " + String.join(", ", SaveAsFile.listGroup()));
							return;
						} else if (args.length == 2) {
							// With two arguments, it prints the prefix, suffix, display name and
							// permissions stored under groups.<name>.; missing keys appear as
							// "null".
							FileConfiguration cfg = SaveAsFile.getGroupFileConfiguration();
							String group = "groups." + args[1] + ".";
							s.sendMessage(
									Main.getInstance().prefix + "========= GroupName: " + args[1] + " ================");
							s.sendMessage(Main.getInstance().prefix + "Prefix: " + cfg.getString(group + "prefix"));
							s.sendMessage(Main.getInstance().prefix + "Suffix: " + cfg.getString(group + "suffix"));
							s.sendMessage(Main.getInstance().prefix + "DisplayName: " + cfg.getString(group + "displayName"));
							s.sendMessage(Main.getInstance().prefix + "Permission(s): " + String.join(", ", cfg.getStringList(group + "permissions")));
							s.sendMessage(Main.getInstance().prefix + "===============================================");
							return;
						} else if (args.length == 3) {
							if(args[2].equalsIgnoreCase("add")) {
								s.sendMessage(
										Main.getInstance().prefix + Main.getInstance().errorUse + "/cperms group <GroupName> add <Permission>");
								return;
							} else if(args[2].equalsIgnoreCase("remove")) {
								s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + "/cperms group <GroupName> remove <Permission>");
								return;
							}
						} else if (args.length == 4) {
							// With four arguments, args[2] selects add or remove and args[3] is
							// the permission node. GroupPermission sends no message, so the sender
							// gets no confirmation.
							if(args[2].equalsIgnoreCase("add") | args[2].equalsIgnoreCase("remove")) {
								SaveAsFile.GroupPermission(args[1], args[3], args[2]);
								return;
							} else {
								s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + "/cperms group <GroupName> [add | remove] <Permission>");
								return;
							}
						}
					}
					
				};
				c.start();
			} else if(args[0].equalsIgnoreCase("user") | args[0].equalsIgnoreCase("users")) {
				// User changes need exactly four arguments. The name is passed to
				// Bukkit.getPlayer, which finds only online players.
				if(args.length == 4 && (args[2].equalsIgnoreCase("add") | args[2].equalsIgnoreCase("remove"))) {
					PermsUnit.setPermissionPlayer(args[2], Bukkit.getPlayer(args[1]), args[3]);
				} else {
					s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse + "/cperms user <Player> [add | remove] <Permission>");
				}
			} else {
				s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse
						+ "§c/cperms [group | user | create]");
			}
		} else {
			s.sendMessage(Main.getInstance().prefix + Main.getInstance().errorUse
					+ "§c/cperms [group | user | create]");
		}

		return true;
	}

}
