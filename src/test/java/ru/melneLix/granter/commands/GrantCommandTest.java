/*
 * Checks that the grant executor acts only on exactly two arguments: a one-argument call must send
 * just the usage text and store nothing, while a two-argument call must send the confirmation and
 * leave the group in data.yml on disk.
 */
package ru.melneLix.granter.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import ru.melneLix.granter.Manager;
import ru.melneLix.granter.utils.Config;

public class GrantCommandTest {
	@Test
	public void grantsOnlyWithPlayerAndGroup() {
		Manager.inst = new Manager();
		Manager.inst.saveDefaultConfig();
		// Deleting data.yml first keeps entries from an earlier run from satisfying or breaking
		// the assertions.
		new File(Manager.inst.getDataFolder(), "data.yml").delete();
		Manager.data = Config.get("data.yml");
		List<String> sent = new ArrayList<>();
		grant_command executor = new grant_command();
		executor.onCommand(sent::add, null, "grant", new String[] { "Alex" });
		executor.onCommand(sent::add, null, "grant", new String[] { "Steve", "vip" });
		assertEquals(List.of("§cUsage: /grant <player> <group>", "§aGroup vip granted to Steve"), sent);
		FileConfiguration data = YamlConfiguration.loadConfiguration(new File(Manager.inst.getDataFolder(), "data.yml"));
		assertEquals("vip", data.getString("Steve"));
		assertNull(data.getString("Alex"));
	}
}
