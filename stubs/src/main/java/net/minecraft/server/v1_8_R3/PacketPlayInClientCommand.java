// Stand-in for part of the Minecraft server: a client's command packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand {

	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}

	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}
}
