/*
 * Converts hex text, with or without a 0x prefix, into bytes and back.
 */
package com.velvera.ssm.common;

import java.util.HexFormat;

public final class ByteUtil {

    private ByteUtil() {
    }

    public static byte parseHexStringToByte(String hex) {
        // Values above FF wrap in the cast, e.g. "1FF" parses to 511 and becomes (byte) 0xFF.
        return (byte) Integer.parseInt(stripPrefix(hex), 16);
    }

    public static byte[] parseHexStringToBytes(String hex) {
        String digits = stripPrefix(hex);
        if (digits.length() % 2 != 0) {
            // Pads an odd digit count on the left, since HexFormat needs pairs, e.g. "ABC" becomes
            // "0ABC", which is {0x0A, 0xBC}.
            digits = "0" + digits;
        }
        return HexFormat.of().parseHex(digits);
    }

    /**
     * Reverses byte order, e.g. "0x1234" returns "3412".
     */
    public static String toReversedHexString(String hex) {
        byte[] bytes = parseHexStringToBytes(hex);
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return HexFormat.of().withUpperCase().formatHex(reversed);
    }

    public static int byteToInt(byte[] bytes, int index) {
        return bytes[index] & 0xFF;
    }

    private static String stripPrefix(String hex) {
        return hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
    }
}
