/*
 * Two UID states, each holding the text that getValue and toString return, so ON prints as "On"
 * and OFF as "Off".
 */
package com.velvera.ssm.redfish.cmm;

import com.intel.podm.common.types.EnumeratedType;

public enum UID implements EnumeratedType {
    ON("On"),
    OFF("Off");

    private final String value;

    UID(String value) {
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
