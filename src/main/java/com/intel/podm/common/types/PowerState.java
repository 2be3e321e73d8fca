/*
 * Lists power states, including the two transition states; each constant holds its Redfish text,
 * returned by getValue and toString.
 */
package com.intel.podm.common.types;

public enum PowerState implements EnumeratedType {
    ON("On"),
    OFF("Off"),
    POWERING_ON("PoweringOn"),
    POWERING_OFF("PoweringOff"),
    PAUSED("Paused");

    private final String value;

    PowerState(String value) {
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
