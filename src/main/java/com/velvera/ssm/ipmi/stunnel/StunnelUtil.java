/*
 * Checks for a bundled stunnel binary at a path relative to the working directory, marks it
 * executable, and deletes the folders of single stunnel runs.
 */
package com.velvera.ssm.ipmi.stunnel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** SSM's own stunnel, shipped as stunnel/stunnel under the working folder. */
public class StunnelUtil {
    private static Logger logger = LoggerFactory.getLogger(StunnelUtil.class);
    /**
     * Relative path, so it resolves against the JVM's current directory each time it is used.
     */
    private static final Path STUNNEL_EXE = Paths.get("stunnel", "stunnel");

    public static boolean isStunnelInstalled() {
        return Files.isRegularFile(STUNNEL_EXE);
    }

    public static void prepareStunnelExecutionFile() {
        STUNNEL_EXE.toFile().setExecutable(true);
    }

    /** Removes the folder of one stunnel (its configuration and pid file). */
    public static void deleteStunnelProcess(String stunnelFolder) {
        try (Stream<Path> paths = Files.walk(Paths.get(stunnelFolder))) {
            // Reverse order visits children before their parent folder, which File.delete needs
            // because it cannot remove a non-empty folder.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            // A folder that cannot be walked, including one that does not exist, is only logged,
            // never thrown.
            logger.warn("Failed to delete stunnel folder {}: {}", stunnelFolder, e.getMessage());
        }
    }
}
