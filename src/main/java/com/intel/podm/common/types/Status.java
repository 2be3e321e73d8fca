/*
 * Pairs a resource's state and health as read from a Redfish Status object; either one is null
 * when absent.
 */
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Status {
    @JsonProperty("State")
    private State state;

    @JsonProperty("Health")
    private Health health;

    public State getState() {
        return state;
    }

    public Health getHealth() {
        return health;
    }
}
