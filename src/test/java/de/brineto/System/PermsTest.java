/*
 * Tests the permission command with MySQL off. Groups are created and given permissions in the
 * groups file, user permissions change what a player may run, and the usage text and completions
 * are checked. The groups file is deleted before start so that groups begin empty; Boss joins as
 * operator and Pleb without. Group commands answer from another thread, so the tests wait either
 * for an output line or for the file to reach an expected state.
 */
package de.brineto.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/** Job 17: /sperms with plugins/System/permission/Group.yml. The group commands answer from a thread. */
class PermsTest {

	static final String GROUPS = "plugins/System/permission/Group.yml";
	static final String PREFIX = "§7[§c§lSystem§7] §r";

	@BeforeAll
	static void start() throws Exception {
		new File(GROUPS).delete();
		Host.start(false);
		Host.run("join Boss op");
		Host.run("join Pleb");
	}

	@AfterAll
	static void stop() {
		ConsoleServer.stop();
	}

	/**
	 * Clearing the output first keeps await from matching a line left by an earlier command.
	 */
	private static String answer(String line, String text) throws Exception {
		Host.output().clear();
		Host.run(line);
		return Host.await(text);
	}

	private static String groupsWhen(Predicate<String> done) throws Exception {
		// Polls the file up to 50 times, 100 ms apart, and returns its text after whichever ends
		// first. A caller that needs the change must still check the returned text.
		for (int i = 0; i < 50 && !done.test(Host.read(GROUPS)); i++) {
			Thread.sleep(100);
		}
		return Host.read(GROUPS);
	}

	@Test
	void groupsAreCreatedListedShownAndGivenPermissions() throws Exception {
		answer("Boss /sperms create admin", "erfogreich erstellt");
		answer("Boss /sperms create mod &cModerator", "erfogreich erstellt");
		String yml = Host.read(GROUPS);
		assertTrue(yml.contains("  admin:\n    displayName: admin\n") && yml.contains("  mod:\n    displayName: §cModerator\n"), yml);
		assertEquals("[Boss] Gruppen: admin, mod", answer("Boss /sperms group", "Gruppen"));

		Host.run("Boss /sperms group admin add system.fly");
		// Waiting for each change before sending the next command keeps the writes from the other
		// thread in order.
		groupsWhen(text -> text.contains("- system.fly"));
		Host.run("Boss /sperms group admin add system.kick");
		groupsWhen(text -> text.contains("- system.kick"));
		Host.run("Boss /sperms group admin remove system.fly");
		String kickOnly = "    permissions:\n    - system.kick\n  mod:";
		// After the remove, only system.kick is left under admin's permissions, directly followed
		// by the mod group.
		assertTrue(groupsWhen(text -> text.contains(kickOnly)).contains(kickOnly));
		assertEquals("[Boss] " + PREFIX + "Permission(s): system.kick", answer("Boss /sperms group admin", "Permission(s)"));
		assertEquals("[Boss] " + PREFIX + "DisplayName: §cModerator", answer("Boss /sperms group mod", "DisplayName"));
	}

	@Test
	void userPermissionsAreGrantedAndTaken() {
		assertTrue(Host.run("Pleb /fly").contains("§cDu hast dazu keine Rechte"));
		Host.run("Boss /sperms user Pleb add system.fly");
		assertTrue(Host.run("Pleb /fly").contains("[Pleb] (flying true)"));
		Host.run("Boss /sperms user Pleb remove system.fly");
		assertTrue(Host.run("Pleb /fly").contains("§cDu hast dazu keine Rechte"));
		// Without add or remove and a permission, the command answers with its usage line.
		assertTrue(Host.run("Boss /sperms user Pleb").contains("/cperms user <Player> [add | remove] <Permission>"));
	}

	@Test
	void usageAndCompletions() {
		assertTrue(Host.run("/sperms").contains("[console] " + PREFIX + "§eBenutze:§c §r§c/cperms [group | user | create]"));
		assertTrue(Host.run("tab Boss /sperms ").contains("(completions [user, group, create, remove])"));
		assertTrue(Host.run("tab Boss /sperms user ").contains("(completions [add, remove, group])"));
	}
}
