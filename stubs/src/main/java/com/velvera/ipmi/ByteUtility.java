package com.velvera.ipmi;

/** Stand-in for the IPMI library's ByteUtility: only what AbstractRedfishGetSELEntriesCommand calls. */
public class ByteUtility {

    /** Writes the low 4 bytes of value into dst from offset, least significant byte first (IPMI byte order). */
    public static void longTo4Bytes(byte[] dst, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            dst[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
