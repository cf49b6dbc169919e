// Bukkit stand-in: a firework effect, whose text names what its builder was given.
package org.bukkit;

import java.util.StringJoiner;

public class FireworkEffect {
	public enum Type { BALL_LARGE }

	private final String text;

	private FireworkEffect(String text) { this.text = text; }
	public static Builder builder() { return new Builder(); }
	public String toString() { return text; }

	public static class Builder {
		private final StringJoiner text = new StringJoiner(", ");

		/**
		 * Repeated calls append here; in Bukkit they replace the earlier flicker, trail or type.
		 */
		public Builder flicker(boolean flicker) { text.add("flicker " + flicker); return this; }
		public Builder trail(boolean trail) { text.add("trail " + trail); return this; }
		public Builder with(Type type) { text.add(type.name()); return this; }
		public Builder withColor(Color color) { text.add("color " + color); return this; }
		public Builder withFade(Color color) { text.add("fade " + color); return this; }
		public FireworkEffect build() { return new FireworkEffect(text.toString()); }
	}
}
