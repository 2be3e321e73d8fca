/*
 * Lists how long a boot source override lasts; each constant holds its Redfish text, returned by
 * getValue and toString.
 */
package com.intel.podm.common.types;

public enum BootSourceState implements EnumeratedType {
    DISABLED("Disabled"),
    ONCE("Once"),
    CONTINUOUS("Continuous");

    private final String value;

    BootSourceState(String value) {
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
