/*
 * Reads the Inserted flag of a virtual media resource from JSON, on top of the external service
 * resource base.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class VirtualMediaResource extends ExternalServiceResourceImpl {
    @JsonProperty("Inserted")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> inserted = Ref.unassigned();

    public Ref<Boolean> getInserted() {
        return inserted;
    }
}
