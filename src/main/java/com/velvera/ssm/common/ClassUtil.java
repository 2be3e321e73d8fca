package com.velvera.ssm.common;

import java.net.URISyntaxException;
import java.nio.file.Paths;

public class ClassUtil {

    /** The jar (or classes folder) the class was loaded from. */
    public static String getJarPath(Class<?> clazz) {
        try {
            return Paths.get(clazz.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        } catch (URISyntaxException e) {
            // A code source location that is not a valid URI is rethrown as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
