/*
 * Lists resource health values; each constant holds its Redfish text, returned by getValue and
 * toString.
 */
package com.intel.podm.common.types;

public enum Health implements EnumeratedType {
    OK("OK"),
    WARNING("Warning"),
    CRITICAL("Critical");

    private final String value;

    Health(String value) {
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
