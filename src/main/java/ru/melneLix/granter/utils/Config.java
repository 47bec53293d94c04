/*
 * Loads named YAML files from the plugin's data folder. When a bundled resource exists and the
 * file is missing, it copies the resource there first; otherwise it saves back whatever loads,
 * creating the file. Both methods use Manager.inst, which must already be set.
 */
package ru.melneLix.granter.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.melneLix.granter.Manager;

public class Config {
	private static int[] flags;

	static {
		initFlags();
	}

	public static FileConfiguration get(String fileName) {
		File file = new File(Manager.inst.getDataFolder(), fileName);
		// No bundled resource: create the file from an empty configuration
		if (isNull(Manager.inst.getResource(fileName)))
			return save(YamlConfiguration.loadConfiguration(file), fileName);
		// A bundled resource is copied only when the file is absent, with the replace flag taken
		// from flags[0].
		if (isZero(file.exists() ? 1 : 0)) {
			Manager.inst.saveResource(fileName, flags[0] != 0);
		}
		// An existing file is loaded as it is and never overwritten here.
		return YamlConfiguration.loadConfiguration(file);
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static void initFlags() {
		flags = new int[1];
		flags[0] = (0x96 ^ 0x87) & ~(0xA9 ^ 0xB8);
	}

	public static FileConfiguration save(FileConfiguration config, String path) {
		try {
			config.save(new File(Manager.inst.getDataFolder(), path));
		} catch (IOException e) {
			// On IOException the message goes to the console and the unsaved config is still
			// returned, so callers cannot tell that the save failed.
			Bukkit.getConsoleSender().sendMessage(e.getMessage());
			return config;
		}
		return config;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
}
