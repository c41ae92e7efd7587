// Stand-in for part of the Minecraft server: the connection to a player's client, for the packets KnockPvP sends and hands in.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {

	private final Player player;

	PlayerConnection(Player player) {
		this.player = player;
	}

	/** Shows the chat packet: type 2 is the action bar line, other types the chat. */
	public void sendPacket(PacketPlayOutChat packet) {
		player.show((packet.type == 2 ? "action bar " : "chat: ") + packet.component.text);
	}

	/** Handles a client command packet as if the client had sent it. */
	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN)
			player.spigot().respawn();
	}
}
