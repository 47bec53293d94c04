// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		// Keys are flat here; Bukkit splits dotted paths into nested sections.
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml().dump(values, writer);
		}
	}
}
