/*
 * Lists drive media types; each constant holds its Redfish text, returned by getValue and
 * toString.
 */
package com.intel.podm.common.types;

public enum MediaType implements EnumeratedType {
    HDD("HDD"),
    SSD("SSD"),
    SMR("SMR");

    private final String value;

    MediaType(String value) {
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
