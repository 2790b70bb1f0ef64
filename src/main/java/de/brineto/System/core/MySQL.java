/*
 * Keeps one shared JDBC connection to MySQL, built from the static host, port, database and user
 * fields, which must be set before connect is called. connect does nothing while a connection
 * exists, and close does nothing while none does; isConnected only checks that the connection
 * field is set. update and getResult both pass through prepare, which binds the given values to
 * the ? marks in order. Both print SQL errors instead of throwing, and getResult then returns
 * null. createTable adds the BannedPlayers and Reports tables only when they are missing.
 */
package de.brineto.System.core;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class MySQL {

	// Filled by FileManager.readMySQL from mysql.yml
	public static String username;
	public static String passwort;
	public static String database;
	public static String host;
	public static String port;
	private static Connection con;

	public static void connect() {
		if(!isConnected()) {
			try {
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, passwort);
				Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + "§aMySQL Verbindung aufgebaut!");
			} catch (SQLException e) {
				Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + "§cMySQL Verbindung fehlgeschlagen: " + e.getMessage());
			}
		}
	}

	public static void close() {
		if(isConnected()) {
			try {
				con.close();
				// Clearing the field is what makes isConnected return false after closing; a
				// closed but non-null connection would still count as connected.
				con = null;
				Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + "§cMySQL Verbindung geschlossen!");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean isConnected() {
		return con != null;
	}

	public static void createTable() {
		update("CREATE TABLE IF NOT EXISTS BannedPlayers (Spielername VARCHAR(100), UUID VARCHAR(100), Ende BIGINT, Grund VARCHAR(255))");
		update("CREATE TABLE IF NOT EXISTS Reports (Nummer VARCHAR(100), Spieler VARCHAR(100), UUID VARCHAR(100), ReportArt VARCHAR(100), Description VARCHAR(255))");
	}

	// Runs the SQL with the values in place of its ? marks; SQL without marks runs as written.
	private static PreparedStatement prepare(String qry, Object... values) throws SQLException {
		PreparedStatement ps = con.prepareStatement(qry);
		for (int i = 0; i < values.length; i++) {
			// JDBC parameter indexes start at 1, so values[0] fills the first mark.
			ps.setObject(i + 1, values[i]);
		}
		return ps;
	}

	public static void update(String qry, Object... values) {
		try (PreparedStatement ps = prepare(qry, values)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static ResultSet getResult(String qry, Object... values) {
		try {
			return prepare(qry, values).executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
