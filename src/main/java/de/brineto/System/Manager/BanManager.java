/*
 * Keeps bans as rows of the BannedPlayers table, keyed by UUID, each with the player name, the end
 * time and the reason, and answers questions about them. Every per-player reader goes through
 * getValue, which returns null when no row matches, so isBanned simply tests whether a row exists.
 * getEnd and getRemainingTime need such a row to be present.
 */
package de.brineto.System.Manager;

import de.brineto.System.commands.ban.BanUnit;
import de.brineto.System.core.Main;
import de.brineto.System.core.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BanManager {

	// seconds of -1 bans for ever; the end is stored in epoch milliseconds, -1 for permanent. An online player is kicked with the BannMessage.
	public static void ban(String uuid, String playername, String reason, long seconds){
		// For example, seconds = 3600 stores the current time plus 3,600,000 ms.
		long end = seconds == -1 ? -1 : System.currentTimeMillis() + seconds * 1000;
		MySQL.update("INSERT INTO BannedPlayers (Spielername, UUID, Ende, Grund) VALUES (?, ?, ?, ?)", playername, uuid, end, reason);
		Player p = Bukkit.getPlayer(playername);
		if(p != null){
			// This must come after the insert, because getRemainingTime reads the end back from
			// the row just written.
			p.kickPlayer(Main.getInstance().banMessage.replace("%reason%", reason).replace("%next%", "\n").replace("%servername%", Main.getInstance().ServerName).replace("%time%", getRemainingTime(uuid)));
		}
	}

	public static void unban(String uuid){
		MySQL.update("DELETE FROM BannedPlayers WHERE UUID='" + escape(uuid) + "'");
	}
	
	public static boolean isBanned(String uuid){
		return getValue(uuid, "Ende") != null;
	}

	public static long getEnd(String uuid){
		// Call this only when isBanned is true: with no row, parseLong gets null and throws
		// NumberFormatException.
		return Long.parseLong(getValue(uuid, "Ende"));
	}

	public static String getReason(String uuid){
		return getValue(uuid, "Grund");
	}

	public static String getRemainingTime(String uuid){
		long end = getEnd(uuid);
		if(end == -1){
			return "§4PERMANENT";
		}
		// A ban that has already run out but is still stored is shown as zero seconds, not as a
		// negative time.
		long seconds = Math.max(0, (end - System.currentTimeMillis()) / 1000);
		return seconds / BanUnit.DAY.getToSecond() + " Tag(e) " + seconds / BanUnit.HOUR.getToSecond() % 24 + " Stunde(n) " + seconds / BanUnit.MIN.getToSecond() % 60 + " Minute(n) " + seconds % BanUnit.MIN.getToSecond() + " Sekunde(n)";
	}

	public static List<String> getBannedPlayers(){
		List<String> list = new ArrayList<String>();
		ResultSet rs = MySQL.getResult("SELECT Spielername FROM BannedPlayers");
		try {
			while(rs.next()){
				list.add(rs.getString("Spielername"));
			}
		} catch (SQLException e) {
			// If a SQLException occurs, the list holds only the names read before it.
			e.printStackTrace();
		}
		return list;
	}

	// The column's value in the player's ban row, or null when the player is not banned
	private static String getValue(String uuid, String column){
		ResultSet rs = MySQL.getResult("SELECT " + column + " FROM BannedPlayers WHERE UUID=?", uuid);
		try {
			// Only the first matching row is read, so for a UUID with several rows, the first
			// row's value wins.
			if(rs.next()){
				return rs.getString(column);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	// Escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escape(String value){
		// For example, O'Neil becomes O''Neil.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}
	
}
