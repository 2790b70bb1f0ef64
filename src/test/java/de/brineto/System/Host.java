package de.brineto.System;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.ConsoleServer;

/** Enables the real Main through the stand-in server, with MySQL on (the MariaDB that .ci/run prepares) or off. */
public final class Host {

	public static void start(boolean mySQL) throws Exception {
		ConsoleServer.stop();
		ConsoleServer.output.clear();
		new File("plugins/System").mkdirs();
		Files.writeString(new File("plugins/System/config.yml").toPath(), "mySQL: '" + mySQL + "'\n");
		Files.writeString(new File("plugins/System/mysql.yml").toPath(),
				"username: system\npasswort: system\ndatabase: system_test\nhost: localhost\nport: '3306'\n");
		ConsoleServer.load(Host.class.getClassLoader());
	}

	public static String run(String line) {
		return String.join("\n", ConsoleServer.run(line));
	}

	/** Waits for a line holding the text, for commands that answer from a thread. */
	public static String await(String text) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			synchronized (ConsoleServer.output) {
				for (String line : ConsoleServer.output) {
					if (line.contains(text)) {
						return line;
					}
				}
			}
			Thread.sleep(100);
		}
		fail("no line holds " + text);
		return null;
	}

	public static String read(String path) throws Exception {
		return Files.readString(new File(path).toPath());
	}

	public static List<String> output() {
		return ConsoleServer.output;
	}
}
