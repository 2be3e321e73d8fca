/*
 * Maps an update service resource from JSON into four Ref fields: Status, ServiceEnabled,
 * MultipartHttpPushUri and FirmwareInventory. Each starts unassigned and is marked to stay
 * unassigned for a JSON null, and the getters return the Ref itself so callers decide how to treat
 * an absent value.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class UpdateFwServiceResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("Status")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Status> status = Ref.unassigned();

    @JsonProperty("ServiceEnabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> serviceEnabled = Ref.unassigned();

    @JsonProperty("MultipartHttpPushUri")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> multipartHttpPushUri = Ref.unassigned();

    /**
     * Kept as an ODataId, the link type of the client library, rather than as plain text.
     */
    @JsonProperty("FirmwareInventory")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<ODataId> firmwareInventory = Ref.unassigned();

    public Ref<Status> getStatus() {
        return status;
    }

    public Ref<Boolean> getServiceEnabled() {
        return serviceEnabled;
    }

    public Ref<String> getMultipartHttpPushUri() {
        return multipartHttpPushUri;
    }

    public Ref<ODataId> getFirmwareInventory() {
        return firmwareInventory;
    }
}
