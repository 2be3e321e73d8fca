/*
 * Maps MemoryHealthCompNext into a Ref that stays unassigned when the key is missing or null; the
 * getter returns the Ref itself. SetMemoryHealthCompRequest writes the same key.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class MemoryHealthCompResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("MemoryHealthCompNext")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> memoryHealthCompNext = Ref.unassigned();

    public Ref<String> getMemoryHealthCompNext() {
        return memoryHealthCompNext;
    }
}
