package dev.paradis.eldians;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the game console as a child process in a run directory, feeds it command lines and collects what it prints. */
final class Game {
	record Result(int exit, String out, String err) {
	}

	private Game() {
	}

	static Result start(Path dir, boolean development, String... lines) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElse("java"),
				"-Dfabric.development=" + development, "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher"));
		Files.createDirectories(dir);
		Path in = Files.writeString(dir.resolve("input.txt"), String.join("\n", lines) + "\n");
		Path out = dir.resolve("out.txt"), err = dir.resolve("err.txt");
		Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectInput(in.toFile()).redirectOutput(out.toFile()).redirectError(err.toFile()).start();
		if (!p.waitFor(240, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new IllegalStateException("The game did not stop");
		}
		return new Result(p.exitValue(), Files.readString(out, StandardCharsets.UTF_8), Files.readString(err, StandardCharsets.UTF_8));
	}

	/** Runs the lines in a development start, checks it ended well and returns what it printed. */
	static String play(Path dir, String... lines) throws IOException, InterruptedException {
		Result r = start(dir, true, lines);
		assertEquals(0, r.exit(), r.out() + r.err());
		return r.out();
	}

	static void has(String out, String... parts) {
		for (String part : parts) assertTrue(out.contains(part), "missing \"" + part + "\" in:\n" + out);
	}

	static void lacks(String out, String... parts) {
		for (String part : parts) assertFalse(out.contains(part), "unexpected \"" + part + "\" in:\n" + out);
	}

	/** The UUIDs of the summon lines, in order. */
	static List<String> summoned(String out) {
		return Pattern.compile("Summoned new .* (\\S{36})").matcher(out).results().map(m -> m.group(1)).toList();
	}

	/** The first group of the first match of the regular expression. */
	static String find(String out, String regex) {
		Matcher m = Pattern.compile(regex).matcher(out);
		assertTrue(m.find(), "no match for " + regex + " in:\n" + out);
		return m.group(1);
	}
}
