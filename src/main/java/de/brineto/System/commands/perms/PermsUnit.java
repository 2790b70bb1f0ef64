/*
 * Keeps per-player permission attachments in the static perms map and formats stored user data as
 * chat text. setPermissionPlayer sets a single node through a new attachment. ListPermission reads
 * the shared instance returned by read(), and addGroup converts colour codes before delegating to
 * SaveAsFile.
 */
package de.brineto.System.commands.perms;

import de.brineto.System.core.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

public class PermsUnit {
	/**
	 * Holds the attachment most recently created for each player; earlier attachments stay on the
	 * player but are no longer referenced here.
	 */
	public static HashMap<Player, PermissionAttachment> perms = new HashMap<>();
	public String User;
	public String User_permission;
	public String User_Group;
	
	public static PermsUnit Auslesen = null;

	public static PermsUnit read() {
		return Auslesen;
	}
	
	public static boolean setPermissionPlayer(String type, Player t, String perm) {
		// "add" sets the node to true and "remove" sets it to false on a new attachment, so remove
		// overrides the node rather than deleting it. Any other type, including "test", returns
		// false and changes nothing.
		if(type.equalsIgnoreCase("add")) {
			PermissionAttachment att = t.addAttachment(Main.plugin);
			att.setPermission(perm, true);
			perms.put(t, att);
			return true;
		} else if(type.equalsIgnoreCase("remove")) {
			PermissionAttachment att = t.addAttachment(Main.plugin);
			att.setPermission(perm, false);
			perms.put(t, att);
			return true;
		} else if(type.equalsIgnoreCase("test")) {
			return false;
		}
		
		return false;
	}
	
	public static String ListPermission(Player t) {
		// Reads User, User_permission and User_Group from the instance held in Auslesen; a null
		// User_permission is shown as a fixed "no permissions" text.
		if (read().User != null) {
			if(read().User_permission == null) {
				String perms = "§cKeiner permissions";
				String out = "§e----Infos über -> §r" + read().User + " §e----\n" + 
						"§ePermissions: §3" + perms + "\n" + 
						"§eGroups: " + read().User_Group + "\n" + 
						"§e----------------";
				return out;
			} else {
				String perms = read().User_permission;
				String out = "§e----Infos über -> §r" + read().User + " §e----\n" + 
						"§ePermissions: §3" + perms + "\n" + 
						"§eGroups: " + read().User_Group + "\n" + 
						"§e----------------";
				return out;
			}
		} else {
			String out = "§cDieser user ist nicht gespeichert";
			return out;
		}
	}
	
	public static void reloadPlayer(Player t) {
		List<String> perms = new ArrayList<String>();

		for(String perm : perms) {
	            PermissionAttachment att = t.addAttachment(Main.plugin);
	            att.setPermission(perm, true);
	            PermsUnit.perms.put(t, att);
		}
	}
	
	public static void savePlayer(Player t) {
		
	}
	
	public static void addGroup(String groupName, String disply) {
		// Both names have & replaced by § before SaveAsFile stores them.
		String name = groupName.replace("&", "§");
		
		String display = disply.replace("&", "§");
		
		if(display == null) {
			SaveAsFile.addGroup(name, "");
		} else {
			SaveAsFile.addGroup(name, display);
		}
		
	}
	
}
