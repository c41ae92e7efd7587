// Stand-in for part of the Minecraft server: a chat packet to a client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

	final IChatBaseComponent component;
	final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
