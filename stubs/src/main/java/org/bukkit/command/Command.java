// Stand-in for part of the Minecraft server: a command a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Bukkit's PluginCommand sends the usage message on false; this only returns it.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
