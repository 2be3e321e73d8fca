/*
 * Lists indicator LED states; each constant holds its Redfish text, returned by getValue and
 * toString.
 */
package com.intel.podm.common.types;

public enum IndicatorLed implements EnumeratedType {
    LIT("Lit"),
    BLINKING("Blinking"),
    OFF("Off");

    private final String value;

    IndicatorLed(String value) {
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
