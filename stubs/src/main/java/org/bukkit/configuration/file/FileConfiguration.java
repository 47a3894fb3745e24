// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.Configuration;

public abstract class FileConfiguration extends Configuration {
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() { return options; }

	public abstract String saveToString();

	public void save(File file) throws IOException {
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null) dir.mkdirs();
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			w.write(saveToString());
		}
	}
}
