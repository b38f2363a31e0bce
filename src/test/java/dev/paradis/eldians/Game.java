package dev.paradis.eldians;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the game console as a child process in a run directory, feeds it command lines and collects what it prints. */
final class Game {
    record Result(int exit, String out, String err) {
    }

    private Game() {
    }

    static Result run(Path dir, String... lines) throws IOException, InterruptedException {
        return start(dir, true, lines);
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

    /** The UUID printed at the end of the first output line that starts with the prefix. */
    static String uuid(String out, String prefix) {
        return out.lines().filter(l -> l.startsWith(prefix)).findFirst().map(l -> l.substring(l.length() - 36)).orElseThrow(() -> new AssertionError("No line " + prefix + " in:\n" + out));
    }
}
