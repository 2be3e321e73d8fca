/*
 * Blade presence values, each carrying its wire text; toString returns that text, so logging or
 * string concatenation shows Present rather than PRESENT.
 */
package com.velvera.ssm.redfish.cmm;

import com.intel.podm.common.types.EnumeratedType;

public enum BladeState implements EnumeratedType {
    ABSENT("Absent"),
    PRESENT("Present");

    private final String value;

    BladeState(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
