// Stand-in for the Bukkit API: only what the System plug-in calls, for the console server in standin/.
// Configuration rules are handed on to org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public class YamlConfiguration extends FileConfiguration {
	/** A missing file gives an empty configuration; a present one is read, every section made anew in this one. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			copy(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file), cfg);
		}
		return cfg;
	}

	private static void copy(ConfigurationSection from, ConfigurationSection to) {
		for (String key : from.getKeys(false)) {
			if (from.isConfigurationSection(key)) {
				copy(from.getConfigurationSection(key), to.createSection(key));
			} else {
				to.set(key, from.get(key));
			}
		}
	}
}
