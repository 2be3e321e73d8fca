/*
 * Maps an LldpService resource that has one optional flag, LLDPEnabled. isSupportLldp reports
 * whether the payload carried the flag at all, and getLldpEnable unwraps its value.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

@OdataTypes("#LldpService(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)LldpService")
public class LldpResource extends ExternalServiceResourceImpl {

    @JsonProperty("LLDPEnabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> lldpEnable = Ref.unassigned();

    public Boolean getLldpEnable() {
        return lldpEnable.get();
    }

    /**
     * True whenever LLDPEnabled was assigned, whatever its value; getLldpEnable unwraps the Ref
     * without making this check.
     */
    public Boolean isSupportLldp() {
        return lldpEnable.isAssigned();
    }
}
