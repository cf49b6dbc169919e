// Bukkit stand-in: config.yml, read and written with SnakeYAML; paths are dotted.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			root = new Yaml().load(in);
		} catch (IOException e) {
		}
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	/**
	 * A missing path throws here; Bukkit returns 0.
	 */
	public int getInt(String path) { return ((Number) get(path)).intValue(); }

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
		return node;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		node.put(keys[keys.length - 1], value);
	}

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copy) {
		// Merges the bundled config.yml into root at once and keeps values already set; in Bukkit
		// this call only sets an option.
		if (copy) copy(new Yaml().load(getClass().getResourceAsStream("/config.yml")), root);
	}

	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = to.putIfAbsent(entry.getKey(), entry.getValue());
			if (value instanceof Map && entry.getValue() instanceof Map) copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) value);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, out);
		}
	}
}
