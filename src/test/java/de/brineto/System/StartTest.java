/*
 * Starts the plugin once with MySQL and once without, and checks startup and shutdown. With MySQL,
 * the config, MySQL and language files are written, both tables exist, all commands are bound, and
 * stopping closes the connection. Without MySQL, a hint is printed and the ban command stays
 * unbound. Startup and shutdown messages are awaited rather than read at once.
 */
package de.brineto.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import de.brineto.System.core.Main;
import de.brineto.System.core.MySQL;
import standin.ConsoleServer;

class StartTest {

	@AfterAll
	static void stop() {
		ConsoleServer.stop();
	}

	@Test
	void startsWithMySQLWritesItsFilesCreatesTablesAndBindsEveryCommand() throws Exception {
		// Deleting the language file first shows that startup writes it again, with its
		// KickMessage key.
		new File("plugins/System/language/default.yml").delete();
		Host.start(true);
		assertTrue(Host.read("plugins/System/config.yml").contains("languageFile: default.yml"));
		assertTrue(Host.read("plugins/System/mysql.yml").contains("database: system_test"));
		assertTrue(Host.read("plugins/System/language/default.yml").contains("KickMessage:"));
		Host.await("MySQL Verbindung aufgebaut");
		Host.await("§aEnabled!");
		List<String> tables = new ArrayList<>();
		ResultSet rs = MySQL.getResult("SHOW TABLES");
		while (rs.next()) {
			tables.add(rs.getString(1).toLowerCase());
		}
		assertTrue(tables.containsAll(List.of("bannedplayers", "reports")), tables.toString());
		// Sixteen commands are registered, and with MySQL on every one has an executor.
		assertEquals(16, Main.getInstance().commands.size());
		Main.getInstance().commands.forEach((name, command) -> assertNotNull(command.getExecutor(), name));
		Host.output().clear();
		ConsoleServer.stop();
		// Stopping disables the plugin and closes the MySQL connection, so isConnected returns
		// false afterwards.
		Host.await("§cdisabled!");
		assertFalse(MySQL.isConnected());
	}

	@Test
	void withoutMySQLPrintsTheHintAndLeavesTheBanCommandsUnbound() throws Exception {
		Host.start(false);
		Host.await("Bitte aktiviere MySQL");
		// Without MySQL the ban command gets no executor, while fly, which needs no database,
		// still gets one.
		assertNull(Main.getInstance().getCommand("ban").getExecutor());
		assertNotNull(Main.getInstance().getCommand("fly").getExecutor());
		Host.output().clear();
		ConsoleServer.stop();
		Host.await("§cdisabled!");
	}
}
