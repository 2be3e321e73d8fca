/*
 * Lists reset actions that can be requested; each constant holds its Redfish text, so FORCE_OFF
 * prints as ForceOff and NMI as Nmi through getValue and toString.
 */
package com.intel.podm.common.types.actions;

import com.intel.podm.common.types.EnumeratedType;

public enum ResetType implements EnumeratedType {
    ON("On"),
    FORCE_OFF("ForceOff"),
    GRACEFUL_SHUTDOWN("GracefulShutdown"),
    GRACEFUL_RESTART("GracefulRestart"),
    FORCE_RESTART("ForceRestart"),
    NMI("Nmi"),
    FORCE_ON("ForceOn"),
    PUSH_POWER_BUTTON("PushPowerButton");

    private final String value;

    ResetType(String value) {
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
