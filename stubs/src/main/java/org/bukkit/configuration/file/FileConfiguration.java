// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
// Configuration rules are handed on to org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

public class FileConfiguration extends MemoryConfiguration {
	/** Creates the parent folders; with copyDefaults on, the defaults are written where no value is set. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
		yaml.setDefaults(this);
		yaml.options().copyDefaults(true);
		Files.writeString(file.toPath(), yaml.saveToString(), StandardCharsets.UTF_8);
	}
}
