/*
 * Lists event severities; each constant holds its Redfish text, so WARNING prints as Warning
 * through getValue and toString.
 */
package com.intel.podm.common.types;

public enum EventSeverity implements EnumeratedType {
    OK("OK"),
    WARNING("Warning"),
    CRITICAL("Critical");

    private final String value;

    EventSeverity(String value) {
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
