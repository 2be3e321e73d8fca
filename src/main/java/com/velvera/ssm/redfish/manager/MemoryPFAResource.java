/*
 * Maps MemoryPFANext and AlertId from JSON into two Refs, each unassigned when its key is absent
 * or null; SetMemoryPFARequest sends the same two keys.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class MemoryPFAResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("MemoryPFANext")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> memoryPfaNext = Ref.unassigned();

    /**
     * Held as a Ref of Integer, so a missing id stays apart from an id of 0.
     */
    @JsonProperty("AlertId")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> alertId = Ref.unassigned();

    public Ref<String> getMemoryPfaNext() {
        return memoryPfaNext;
    }

    public Ref<Integer> getAlertId() {
        return alertId;
    }
}
