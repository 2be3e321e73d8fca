/*
 * Holds a single LastState value read from JSON by Jackson. The Ref starts unassigned, so a
 * payload that omits LastState leaves it unassigned rather than null.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.BootProgressType;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class BootProgress {
    @JsonProperty("LastState")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<BootProgressType> lastState = Ref.unassigned();

    public Ref<BootProgressType> getLastState() {
        return lastState;
    }

    public void setLastState(Ref<BootProgressType> lastState) {
        this.lastState = lastState;
    }
}
