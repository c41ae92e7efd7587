// Stand-in for part of the Minecraft server: a chat text, read from its JSON form.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

	final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	public static class ChatSerializer {

		/** Parses {"text": ...}; JSON is YAML, so SnakeYAML reads it. */
		public static IChatBaseComponent a(String json) {
			Map<?, ?> map = new Yaml().load(json);
			return new IChatBaseComponent(String.valueOf(map.get("text")));
		}
	}
}
