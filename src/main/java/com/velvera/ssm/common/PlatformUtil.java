/*
 * Finds the running JVM's java launcher under java.home/bin, adding .exe when os.name starts with
 * Windows.
 */
package com.velvera.ssm.common;

import java.nio.file.Paths;

public class PlatformUtil {

    /** The java executable of this JVM. */
    public static String getJavaPath() {
        String java = System.getProperty("os.name").startsWith("Windows") ? "java.exe" : "java";
        return Paths.get(System.getProperty("java.home"), "bin", java).toString();
    }
}
