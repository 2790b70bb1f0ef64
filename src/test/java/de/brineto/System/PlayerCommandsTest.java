/*
 * Drives the player commands with MySQL off, sending console lines: troll mode, sendas, fly,
 * gamemode, vanish, kick, nick, invsee and the join, quit and death messages. One server start
 * serves every test, so each test joins its own player names and keeps state such as troll mode,
 * flight or vanish apart. Players joined with op issue the commands; the others serve as targets
 * or as players without the needed permission.
 */
package de.brineto.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/** Jobs 2 to 9 and 16, with MySQL off. */
class PlayerCommandsTest {

	static final String PREFIX = "§7[§c§lSystem§7] §r";

	@BeforeAll
	static void start() throws Exception {
		Host.start(false);
	}

	@AfterAll
	static void stop() {
		ConsoleServer.stop();
	}

	@Test
	void trollModeTogglesAndNeedsItsPermission() {
		Host.run("join Troll op");
		Host.run("join Norm");
		assertEquals("[Troll] " + PREFIX + "§eDu bist §a§lnun §eim Troll-Modus", Host.run("Troll /trollmode"));
		assertEquals("[Troll] " + PREFIX + "§eDu bist §c§lnicht mehr §eim Troll-Modus", Host.run("Troll /trollmode"));
		// A player without the permission gets no answer at all, so the output is empty.
		assertEquals("", Host.run("Norm /trollmode"));
	}

	@Test
	void sendAsMakesTheOtherPlayerSayTheTextOnlyInTrollMode() {
		Host.run("join Send op");
		Host.run("join Said");
		// sendas is refused until the sender is in troll mode, which the next line turns on.
		assertTrue(Host.run("Send /sendas Said hallo ihr").contains("§cDu musst im TrollModus sein"));
		Host.run("Send /trollmode");
		// The chat line reaches Send as if Said had written it.
		assertTrue(Host.run("Send /sendas Said hallo ihr alle").contains("[Send] <Said> hallo ihr alle"));
		// A player name with no text brings back the usage line.
		assertTrue(Host.run("Send /sendas Said").contains("/sendads [Player] <Message>"));
		assertTrue(Host.run("Send /sendas Nobody hallo").contains("§cDer Spieler §7Nobody §cist nicht Online"));
	}

	@Test
	void flyTogglesForSelfAndForAnother() {
		Host.run("join Flyer op");
		Host.run("join Other");
		String own = Host.run("Flyer /fly");
		assertTrue(own.contains("[Flyer] (flying true)") && own.contains("§eDu kannst nun §c§lnun §5Fliegen"), own);
		// A second /fly on oneself turns flight off again.
		assertTrue(Host.run("Flyer /fly").contains("[Flyer] (flying false)"));
		String other = Host.run("Flyer /fly Other");
		assertTrue(other.contains("[Other] (flying true)") && other.contains("[Flyer] " + PREFIX + "§eDu hast den §5Fly-Mode §evon den Spieler §7Other §aAktiviert"), other);
		assertTrue(other.contains("[Other] " + PREFIX + "§eDu kannst nun §c§lnun §5Fliegen"));
		assertTrue(Host.run("Flyer /fly Nobody").contains("§cDer Spieler §7Nobody §cist nicht Online"));
	}

	@Test
	void gamemodeSetsTheModeAndCompletes() {
		Host.run("join Mode op");
		Host.run("join Moded");
		// Numbers select a mode, here 1 for CREATIVE; names such as spectator work as well.
		assertTrue(Host.run("Mode /gamemode 1").contains("[Mode] (game mode CREATIVE)"));
		assertTrue(Host.run("Mode /gamemode spectator").contains("[Mode] (game mode SPECTATOR)"));
		String other = Host.run("Mode /gamemode adventure Moded");
		assertTrue(other.contains("[Moded] (game mode ADVENTURE)") && other.contains("§3Du hast den Gamemode von §eModed §3zu §c§nADVENTURE§3 geändert"), other);
		assertTrue(Host.run("Mode /gamemode 0 Moded").contains("[Moded] " + PREFIX + "§3Dein gamemode wurde §3auf §e§nSURVIVAL§3 geändert"));
		assertTrue(Host.run("Mode /gamemode 1 Nobody").contains("§cDer Spieler §7Nobody §cist nicht Online"));
		// 9 matches no mode, so the valid numbers are listed.
		assertTrue(Host.run("Mode /gamemode 9").contains("§c[GM] = [ 1 / 2 / 3 / 0 ]"));
		assertTrue(Host.run("Mode /gamemode").contains("/gamemode [gm] | /gamemode [gm] <Spieler>"));
		assertTrue(Host.run("Moded /gamemode 1").contains("§cDu hast dazu keine Rechte"));
		// All eight entries are offered although c was typed.
		assertTrue(Host.run("tab Mode /gamemode c").contains("(completions [creative, survival, adventure, spectator, 1, 2, 3, 0])"));
		// The argument after the mode completes to player names, so Moded appears.
		assertTrue(Host.run("tab Mode /gamemode 1 ").contains("Moded"));
	}

	@Test
	void vanishHidesFromOthersAndFromLaterJoiners() {
		Host.run("join Ghost op");
		Host.run("join Seer");
		Host.run("join Staff");
		// Staff gets the bypass permission before the vanish, so Staff still sees Ghost while Seer
		// is told that Ghost left.
		Host.run("/sperms user Staff add system.vanish.bypass");
		String on = Host.run("Ghost /vanish");
		assertTrue(on.contains("[Seer] (hides Ghost)") && on.contains("[Seer] §7[§c§lSystem§7] Ghost lefted"), on);
		assertFalse(on.contains("[Staff] (hides Ghost)"), on);
		// A player who joins while Ghost is vanished has Ghost hidden at join.
		assertTrue(Host.run("join Late").contains("[Late] (hides Ghost)"));
		String off = Host.run("Ghost /vanish");
		assertTrue(off.contains("[Late] (shows Ghost)") && off.contains("[Seer] §7[§c§lSystem§7] Ghost joined"), off);
		// After the second /vanish, later joiners no longer hide Ghost.
		assertFalse(Host.run("join Later").contains("hides Ghost"));
	}

	@Test
	void kickUsesTheKickMessageWithTheReason() {
		Host.run("join Kicker op");
		Host.run("join Kicked");
		String out = Host.run("Kicker /kick Kicked griefing am spawn");
		assertTrue(out.contains("§cDu wurdest vom server gekickt.\n§3Grund: griefing am spawn"), out);
		assertTrue(out.contains("[Kicker] " + PREFIX + "§eDer Spieler §5Kicked §ewurde vom server gekickt"));
		assertNull(Bukkit.getPlayer("Kicked"));
		Host.run("join Kicked");
		// Without a reason, the kick message shows a fixed fallback text.
		assertTrue(Host.run("Kicker /kick Kicked").contains("§3Grund: §cKeine Angabe"));
		// The previous line kicked Kicked, so this kick finds nobody online; the join below brings
		// the player back for the console's kick.
		assertTrue(Host.run("Kicker /kick Kicked").contains("§cDer Spieler §7Kicked §cist nicht Online"));
		Host.run("join Kicked");
		// The console can kick as well, and its answer goes to the console sender.
		assertTrue(Host.run("/kick Kicked").contains("[console] " + PREFIX + "§eDer Spieler §5Kicked §ewurde vom server gekickt"));
	}

	@Test
	void nickSetsTheNamesOfSelfOrAnother() {
		Host.run("join Nicker op");
		Host.run("join Nicked");
		String own = Host.run("Nicker /nick &cRot");
		// &c becomes a section-sign colour code in the display and list names, while the
		// confirmation echoes the text as typed.
		assertTrue(own.contains("[Nicker] (display name §cRot)") && own.contains("[Nicker] (list name §cRot)"), own);
		assertTrue(own.contains("§eDein Name wurde zu: §7&cRot§e aktuallisiert"));
		String other = Host.run("Nicker /nick Blau Nicked");
		// Naming another player sets that player's custom name and tells that player.
		assertTrue(other.contains("[Nicked] (custom name Blau)") && other.contains("[Nicked] " + PREFIX + "§eDein Name wurde zu: §7Blau"), other);
	}

	@Test
	void invseeOpensTheOtherInventory() {
		Host.run("join Looker op");
		Host.run("join Looked");
		assertEquals("[Looker] (opens inventory of Looked)", Host.run("Looker /invsee Looked"));
		// With no target or an offline target, invsee prints nothing.
		assertEquals("", Host.run("Looker /invsee"));
		assertEquals("", Host.run("Looker /invsee Nobody"));
	}

	@Test
	void joinQuitAndDeathMessagesComeFromTheLanguageFile() {
		// The join, death and quit texts come from the language file, and the console receives
		// each one.
		assertTrue(Host.run("join Jo").contains("[console] §7[§c§lSystem§7] Jo joined §r"));
		assertTrue(Host.run("die Jo").contains("[console] " + PREFIX + "§eDer spieler §7Jo §eist gestorben"));
		assertTrue(Host.run("quit Jo").contains("[console] §7[§c§lSystem§7] Jo lefted §r"));
	}
}
