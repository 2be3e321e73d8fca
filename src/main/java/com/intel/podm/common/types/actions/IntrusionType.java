/*
 * Lists chassis intrusion states; each constant holds its Redfish text, so TAMPERING_DETECTED
 * prints as TamperingDetected through getValue and toString.
 */
package com.intel.podm.common.types.actions;

import com.intel.podm.common.types.EnumeratedType;

public enum IntrusionType implements EnumeratedType {
    NORMAL("Normal"),
    HARDWARE_INTRUSION("HardwareIntrusion"),
    TAMPERING_DETECTED("TamperingDetected");

    private final String value;

    IntrusionType(String value) {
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
