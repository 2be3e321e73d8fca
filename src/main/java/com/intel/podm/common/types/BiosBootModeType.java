/*
 * Lists the BIOS boot modes a storage controller reports; each constant holds its Redfish text,
 * which getValue and toString both return.
 */
package com.intel.podm.common.types;

public enum BiosBootModeType implements EnumeratedType {
    STOP_ON_ERRORS("StopOnErrors"),
    PAUSE_ON_ERRORS("PauseOnErrors"),
    IGNORE_ERRORS("IgnoreErrors"),
    SAFE_MODE_ON_ERRORS("SafeModeOnErrors");

    private final String value;

    BiosBootModeType(String value) {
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
