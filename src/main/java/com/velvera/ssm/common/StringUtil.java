/*
 * Small string helpers that tolerate null.
 */
package com.velvera.ssm.common;

public final class StringUtil {
    private StringUtil() {
    }

    public static String appendStrings(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append(Object) writes null as "null", so appendStrings("a", null, 1)
            // gives "anull1".
            sb.append(part);
        }
        return sb.toString();
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
