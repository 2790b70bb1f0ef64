/*
 * Tests bans and reports with MySQL on, driving the commands as console lines through Host.run.
 * Each test then checks both the printed answers and what BanManager and ReportManager read back
 * from the tables. The server starts once for the class, and both tables are emptied before every
 * test so that no test sees another test's rows.
 */
package de.brineto.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.brineto.System.Manager.BanManager;
import de.brineto.System.Manager.ReportManager;
import de.brineto.System.core.MySQL;
import standin.ConsoleServer;

/** Jobs 11 to 15 and 18, on the MariaDB that .ci/run prepares. */
class BanTest {

	@BeforeAll
	static void start() throws Exception {
		// Passing true makes Host write mySQL 'true' into the config, so Main connects and the ban
		// commands get executors.
		Host.start(true);
	}

	@AfterAll
	static void stop() {
		ConsoleServer.stop();
	}

	@BeforeEach
	void empty() {
		MySQL.update("DELETE FROM BannedPlayers");
		MySQL.update("DELETE FROM Reports");
	}

	private static boolean banned(String name) {
		// uuidOf gives a name the same UUID whether the player is online or not, so this looks up
		// the same row the ban commands wrote.
		return BanManager.isBanned(Bukkit.uuidOf(name).toString());
	}

	@Test
	void banKeepsTheReasonAsTypedForeverAndRefusesTheLogin() {
		assertTrue(Host.run("/ban Alex Griefing am Spawn").contains("§eAlex §cPERMANENT§3 gebannt"));
		String check = Host.run("/check Alex");
		assertTrue(check.contains("Gebannt: §r§aJa!"));
		assertTrue(check.contains("Grund: §rGriefing am Spawn\n"));
		assertTrue(check.contains("§4PERMANENT"));
		assertTrue(Host.run("/check list").contains("§7Alex §e(§3Grund: §2Griefing am Spawn§e)"));
		String login = Host.run("join Alex");
		// The refused login carries the reason and PERMANENT, and Alex never appears among the
		// online players.
		assertTrue(login.contains("login refused") && login.contains("Griefing am Spawn") && login.contains("PERMANENT"), login);
		assertNull(Bukkit.getPlayer("Alex"));
		// A second ban of a banned player is refused, so getBannedPlayers still holds Alex only
		// once.
		assertTrue(Host.run("/ban Alex noch mal").contains("bereits gebant"));
		assertEquals(List.of("Alex"), BanManager.getBannedPlayers());
		assertEquals("Griefing am Spawn", BanManager.getReason(Bukkit.uuidOf("Alex").toString()));
	}

	@Test
	void anOnlinePlayerIsKickedWithTheBannMessage() {
		Host.run("join Bob");
		String out = Host.run("/ban Bob Hacking");
		// The kick text is the configured ban message with %reason%, %next%, %servername% and
		// %time% replaced; each %next% became a line break, and a permanent ban's time shows as
		// §4PERMANENT.
		assertTrue(out.contains("[Bob] (kicked: §7[§cNo§2§lName§7] §r\n§cDu wurdest vom server gebannt.\n§3Grund:§e Hacking\n§3Verbleibende Zeit:§e §4PERMANENT"), out);
		assertNull(Bukkit.getPlayer("Bob"));
	}

	@Test
	void tempbanEndsAndTheJoinAfterItsEndRemovesTheRow() throws Exception {
		assertTrue(Host.run("/tempban Carl 2 sec kurz mal").contains("§e2Sekunde(n) §3gebannt"));
		assertTrue(Host.run("/check Carl").contains("Grund: §rkurz mal\n"));
		assertTrue(Host.run("join Carl").contains("login refused"));
		// The ban ends 2000 ms after the tempban command. Sleeping 2100 ms puts the next join past
		// that end, so the join lets Carl in and deletes his row.
		Thread.sleep(2100);
		Host.run("join Carl");
		assertNotNull(Bukkit.getPlayer("Carl"));
		assertFalse(banned("Carl"));
	}

	@Test
	void tempbanRefusesABadNumberOrUnitAndUnbanOnlyABannedPlayer() {
		// zwei is not a number and year is not a BanUnit; both are refused before any row is
		// written, as the check on Dora below shows.
		assertTrue(Host.run("/tempban Dora zwei day x").contains("<Zahlenwert> Muss eine Zahl sein"));
		assertTrue(Host.run("/tempban Dora 2 year x").contains("Diese <Einheit> existiert nicht!"));
		assertFalse(banned("Dora"));
		assertTrue(Host.run("/unban Dora").contains("§rDora§e ist nicht gebannt!"));
		Host.run("/tempban Dora 1 WEEK x");
		long left = BanManager.getEnd(Bukkit.uuidOf("Dora").toString()) - System.currentTimeMillis();
		// One week is 604 800 000 ms. The lower bound allows 10 seconds between storing the ban
		// and reading it back here.
		assertTrue(left > 604790000L && left <= 604800000L, "" + left);
		assertTrue(Host.run("/unban Dora").contains("§rDora§e entbannt!"));
		assertFalse(banned("Dora"));
	}

	@Test
	void reportsAreWrittenReadAndDeleted() {
		// The description holds double quotes and an apostrophe to show that they come back
		// unchanged from the table.
		ReportManager.Report("1", "Eve", "uuid-1", "Chat", "sagt \"hallo\" und it's");
		ReportManager.Report("2", "Finn", "uuid-2", "Hack", "fliegt");
		// Each getter returns one column over all rows, compared here in the order the reports
		// were written.
		assertEquals(List.of("1", "2"), ReportManager.getNumbers());
		assertEquals(List.of("Eve", "Finn"), ReportManager.getPlayer());
		assertEquals(List.of("Chat", "Hack"), ReportManager.getArt());
		assertEquals(List.of("sagt \"hallo\" und it's", "fliegt"), ReportManager.getDescription());
		ReportManager.DelReport("1");
		assertEquals(List.of("2"), ReportManager.getNumbers());
	}
}
