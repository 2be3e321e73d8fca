/*
 * Static helpers that read, write and check files by path, with text always encoded and decoded as
 * UTF-8.
 */
package com.velvera.ssm.common.io;

import com.velvera.ssm.exception.UnhandledException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileUtil {
    private FileUtil() {
    }

    public static String readContent(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException becomes unchecked here, so callers of readContent need no throws
            // clause but still see the failure.
            throw new UnhandledException(e);
        }
    }

    /**
     * Replaces the characters a file name cannot hold (an IPv6 address's ':' among them) with '_'.
     */
    public static String escapeFileName(String fileName) {
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    public static void create(String content, String filePath) throws IOException {
        // Files.write with no options creates the file or truncates an existing one, and unlike
        // readContent it lets IOException through.
        Files.write(Paths.get(filePath), content.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean isExist(String filePath) {
        return new File(filePath).exists();
    }
}
