package de.brineto.System.Manager;

import de.brineto.System.core.MySQL;

public class PartySystem {

	public static void unban(String uuid){
		// Deletes every BannedPlayers row for this UUID; the value is escaped before quoting.
		MySQL.update("DELETE FROM BannedPlayers WHERE UUID='" + escape(uuid) + "'");
	}
	
	// Escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escape(String value){
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}
	
}
