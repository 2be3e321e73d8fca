package com.velvera.ssm.common.health;

public final class PSIndexUtil {
    // PMBus slave address of the first power supply; the next ones follow every 2
    private static final int FIRST_PS_SLAVE = 0x78;

    private PSIndexUtil() {
    }

    /**
     * Masks the signed byte first, so 0x78 gives 1 and 0x7A gives 2; 0x79 also gives 1 because the
     * division drops the remainder.
     */
    public static int getPSIndex(byte slave) {
        return ((slave & 0xFF) - FIRST_PS_SLAVE) / 2 + 1;
    }
}
