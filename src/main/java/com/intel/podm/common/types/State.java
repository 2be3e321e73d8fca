/*
 * Lists resource states, with standby and unavailable split into finer cases. Each constant holds
 * its Redfish text, for example STANDBY_OFFLINE as StandbyOffline, returned by getValue and
 * toString.
 */
package com.intel.podm.common.types;

public enum State implements EnumeratedType {
    ENABLED("Enabled"),
    DISABLED("Disabled"),
    STANDBY_OFFLINE("StandbyOffline"),
    STANDBY_SPARE("StandbySpare"),
    IN_TEST("InTest"),
    STARTING("Starting"),
    ABSENT("Absent"),
    UNAVAILABLE_OFFLINE("UnavailableOffline"),
    DEFERRING("Deferring"),
    QUIESCED("Quiesced"),
    UPDATING("Updating");

    private final String value;

    State(String value) {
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
