// Stand-in for part of the Minecraft server: a scoreboard team.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {

	String prefix = "";
	final Set<String> entries = new HashSet<String>();

	public void addEntry(String entry) {
		entries.add(entry);
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
