/*
 * Blade presence parsed from text: only a case-insensitive "absent" gives ABSENT, and anything
 * else, null included, gives PRESENT.
 */
package com.velvera.ssm.bmc.cmm.blades.data;

public enum CmmBladeState {
    ABSENT,
    PRESENT;

    public static CmmBladeState parse(String value) {
        return ABSENT.name().equalsIgnoreCase(value) ? ABSENT : PRESENT;
    }
}
