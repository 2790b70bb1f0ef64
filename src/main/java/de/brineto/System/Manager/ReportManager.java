/*
 * Inserts and deletes rows in a MySQL Reports table and reads single columns back as lists of
 * strings. Each string goes through escape before it is concatenated into the SQL text passed to
 * MySQL.update. Each of the four getters runs its own SELECT * without ORDER BY. Pairing entries
 * from different lists by index therefore depends on the rows coming back in the same order each
 * time.
 */
package de.brineto.System.Manager;

import de.brineto.System.core.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReportManager {

	public static void Report(String Nummer, String playername, String uuid, String reportArt, String description){
		MySQL.update("INSERT INTO Reports (Nummer, Spieler, UUID, ReportArt, Description) VALUES ('" + escape(Nummer) + "','" + escape(playername) + "','" +  escape(uuid) + "','" + escape(reportArt) + "','" + escape(description) + "')");
	}

	public static void DelReport(String From){
		// Removes every row whose Nummer matches, so rows sharing a number are deleted together.
		MySQL.update("DELETE FROM Reports WHERE Nummer='" + escape(From) + "'");
	}

	public static List<String> getNumbers(){
		List<String> number = new ArrayList<String>();
		ResultSet rs = MySQL.getResult("SELECT * FROM Reports");
		try {
			while(rs.next()){
				number.add(rs.getString("Nummer"));
			}
			// If a SQLException occurs, the rows read before it are returned instead of an empty
			// list.
			return number;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return number;
	}
	
	public static List<String> getArt(){
		List<String> list = new ArrayList<String>();
		ResultSet rs = MySQL.getResult("SELECT * FROM Reports");
		try {
			while(rs.next()){
				list.add(rs.getString("ReportArt"));
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<String> getPlayer(){
		List<String> list = new ArrayList<String>();
		ResultSet rs = MySQL.getResult("SELECT * FROM Reports");
		try {
			while(rs.next()){
				list.add(rs.getString("Spieler"));
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<String> getDescription(){
		List<String> list = new ArrayList<String>();
		ResultSet rs = MySQL.getResult("SELECT * FROM Reports");
		try {
			while(rs.next()){
				list.add(rs.getString("Description"));
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	// Escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escape(String value){
		// e.g. O'Brien becomes O''Brien and a\b becomes a\\b. A null argument stays null, and the
		// concatenation above then writes the text null between the quotes.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}
}
