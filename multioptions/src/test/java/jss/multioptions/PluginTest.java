/*
 * Base class for the MultiOptions tests: before each test it starts a new Console on a fresh
 * temporary folder and keeps the enable output and the loaded MultiOptions instance. Subclasses
 * send console lines through run, change the in-memory config through set, worlds and lobby, and
 * assert on the returned lines with has and hasNo.
 */
package jss.multioptions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stubs.Console;

/**
 * Starts MultiOptions in the stand-in server for each test; tests drive it with console lines.
 */
abstract class PluginTest {

	@TempDir
	File dir;
	Console c;
	MultiOptions plugin;
	/**
	 * The lines printed while the plugin was enabled; enable tests assert on them.
	 */
	List<String> enable;

	@BeforeEach
	void start() {
		c = new Console(dir);
		enable = c.start(getClass().getClassLoader());
		plugin = (MultiOptions) c.plugin();
	}

	List<String> run(String... lines) {
		return c.run(lines);
	}

	void set(String path, Object value) {
		// Changes only the loaded config and never saves it, so the plugin sees the value on its
		// next read.
		plugin.getConfig().set(path, value);
	}

	void worlds(String path, String... worlds) {
		set(path, Arrays.asList(worlds));
	}

	/**
	 * Writes a full location under the prefix: world "world" at 10 70 -5 with yaw 90 and pitch 0,
	 * which the teleport lines expect.
	 */
	void lobby(String prefix) {
		set(prefix + ".World", "world");
		set(prefix + ".X", 10);
		set(prefix + ".Y", 70);
		set(prefix + ".Z", -5);
		set(prefix + ".Yaw", 90);
		set(prefix + ".Pitch", 0);
	}

	/**
	 * has needs one output line to equal the expected text exactly.
	 */
	static void has(List<String> out, String line) {
		assertTrue(out.contains(line), () -> "missing [" + line + "] in " + out);
	}

	/**
	 * hasNo fails if any line contains the text anywhere, so a short fragment such as "error"
	 * rules out a whole class of lines.
	 */
	static void hasNo(List<String> out, String part) {
		assertFalse(out.stream().anyMatch(l -> l.contains(part)), () -> "unexpected [" + part + "] in " + out);
	}
}
