/*
 * Tests homes with MySQL off. A player's homes are stored in the homes file under that player's
 * UUID, offered as tab completions, used for teleporting and deleted, and one player's homes stay
 * apart from another's. The file and its folder are removed before start, so the test begins with
 * no homes.
 */
package de.brineto.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/** Job 10: homes in plugins/AdventureWars/data/homes.yml. */
class HomeTest {

	@BeforeAll
	static void start() throws Exception {
		new File("plugins/AdventureWars/data/homes.yml").delete();
		// File.delete removes a folder only when it is empty, so the file is deleted first.
		new File("plugins/AdventureWars/data").delete();
		Host.start(false);
	}

	@AfterAll
	static void stop() {
		ConsoleServer.stop();
	}

	@Test
	void homesAreSetVisitedCompletedAndDeletedPerPlayer() throws Exception {
		Host.run("join Homer");
		Host.run("join Marge");
		Player homer = Bukkit.getPlayer("Homer");
		Location spot = new Location(Bukkit.getWorld("world"), 10.5, 70, -3);
		spot.setYaw(90);
		spot.setPitch(12.5f);
		homer.teleport(spot);
		String set = Host.run("Homer /sethome Base");
		assertTrue(set.contains("§eDein home §7Base §ewurde gesetzt") && !set.contains("überschrieben"), set);
		Host.run("Homer /sethome Mine");
		// Home names are stored in lower case, so mine replaces Mine and the answer reports the
		// overwrite.
		assertTrue(Host.run("Homer /sethome mine").contains("§eDein aktuelles home§7 mine §ewurde überschrieben"));
		Host.run("Marge /sethome Hof");
		String yml = Host.read("plugins/AdventureWars/data/homes.yml");
		// The expected YAML lists the lower-cased names under themp.homes and stores each home's
		// world, coordinates, yaw and pitch under its own location key.
		assertTrue(yml.contains(homer.getUniqueId() + ":\n  themp:\n    homes:\n    - base\n    - mine\n  base:\n    location:\n      world: world\n      x: 10.5\n      y: 70.0\n      z: -3.0\n      yaw: 90.0\n      pitch: 12.5\n"), yml);
		assertTrue(Host.run("tab Homer /home ").contains("(completions [base, mine])"));
		assertTrue(Host.run("tab Marge /delhome ").contains("(completions [hof])"));

		homer.teleport(new Location(Bukkit.getWorld("world"), 0, 64, 0));
		// BASE finds base because the lookup ignores case, and the teleport target keeps the saved
		// yaw and pitch.
		assertTrue(Host.run("Homer /home BASE").contains("[Homer] (teleported to world 10.5 70.0 -3.0 yaw 90.0 pitch 12.5)"));
		Host.run("Homer /delhome Mine");
		assertTrue(Host.run("Homer /home mine").contains("§cDieses home exsistiert nicht"));
		assertTrue(Host.run("Homer /delhome mine").contains("§cDieses home exsistiert nicht"));
		// assertEquals shows that mine is gone from the completions and that nothing else is
		// printed.
		assertEquals("[Homer] (completions [base])", Host.run("tab Homer /home "));
		// Marge's hof still exists after Homer's deletes.
		assertFalse(Host.run("Marge /home hof").contains("exsistiert nicht"));
	}
}
