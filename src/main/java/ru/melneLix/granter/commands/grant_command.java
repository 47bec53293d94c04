/*
 * Handles the grant command: with other than two arguments it only sends the usage message;
 * otherwise it fills %player% and %group% in the configured console command, stores the group
 * under the player's name in data.yml, and confirms to the sender.
 */
package ru.melneLix.granter.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.melneLix.granter.Manager;
import ru.melneLix.granter.utils.Config;

public class grant_command implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length != 2) {
			sender.sendMessage(Manager.getInstance().getMSG("usage"));
			return true;
		}
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Manager.getInstance().getConfig().getString("command")
				.replace("%player%", args[0]).replace("%group%", args[1]));
		// Granting again overwrites the stored group.
		Manager.data.set(args[0], args[1]);
		Config.save(Manager.data, "data.yml");
		sender.sendMessage(Manager.getInstance().getMSG("granted").replace("%player%", args[0])
				.replace("%group%", args[1]));
		return true;
	}
}
