/*
 * Wraps MAC address text as given; Jackson builds it directly from a JSON string, and toString
 * returns that text unchanged.
 */
package com.intel.podm.common.types.net;

import com.fasterxml.jackson.annotation.JsonCreator;

public final class MacAddress {

    private final String value;

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public MacAddress(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
