/*
 * Lists the two boot source modes; each constant holds its Redfish text, returned by getValue and
 * toString.
 */
package com.intel.podm.common.types;

public enum BootSourceMode implements EnumeratedType {
    LEGACY("Legacy"),
    UEFI("UEFI");

    private final String value;

    BootSourceMode(String value) {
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
