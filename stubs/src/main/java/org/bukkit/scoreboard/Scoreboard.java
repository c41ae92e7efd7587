// Stand-in for part of the Minecraft server: a scoreboard's teams, which give the names in the tab list their prefix.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Team registerNewTeam(String name) {
		Team team = new Team();
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** The prefix of the team that holds this entry, or "". */
	public String prefix(String entry) {
		for (Team team : teams.values()) {
			if (team.entries.contains(entry))
				return team.prefix;
		}
		return "";
	}
}
