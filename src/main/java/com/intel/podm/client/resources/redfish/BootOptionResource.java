/*
 * One boot option, read when its @odata.type fits the pattern, e.g.
 * "#BootOption.v1_0_0.BootOption" or "#BootOption.BootOption"; beyond the base fields only
 * DisplayName is read, and it stays unassigned when absent or null.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

@OdataTypes("#BootOption(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)BootOption")
public class BootOptionResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("DisplayName")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> displayName = Ref.unassigned();

    public Ref<String> getDisplayName() {
        return displayName;
    }
}
