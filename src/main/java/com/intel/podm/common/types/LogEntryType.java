/*
 * Lists log entry types; OEM prints as Oem, not as its constant name, through getValue and
 * toString.
 */
package com.intel.podm.common.types;

public enum LogEntryType implements EnumeratedType {
    EVENT("Event"),
    SEL("SEL"),
    OEM("Oem");

    private final String value;

    LogEntryType(String value) {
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
