// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static CommandSender getConsoleSender() {
		return System.out::println;
	}

	/**
	 * Runs nothing: every line is reported unknown, unlike Bukkit, which runs registered commands.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		sender.sendMessage("Unknown command: " + line);
		return false;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			System.out.println("Error occurred while enabling " + description.get("name"));
			e.printStackTrace();
		}
	}
}
