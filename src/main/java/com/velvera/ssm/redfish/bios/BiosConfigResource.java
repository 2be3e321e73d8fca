/*
 * Jackson-mapped Redfish BIOS resource that exposes only the target link of its ResetBios action.
 */
package com.velvera.ssm.redfish.bios;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * Accepts the OData type with a v1_0_0-style version, a dotted 1.0.0 version, or none, e.g.
 * #Bios.v1_0_0.Bios or #Bios.Bios.
 */
@OdataTypes("#Bios(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Bios")
public class BiosConfigResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("Actions")
    private Actions actions = new Actions();

    public Ref<String> getResetBiosURI() {
        return actions.resetBios.target;
    }

    public static class Actions extends ExternalServiceResourceImpl.RedfishActions {
        @JsonProperty("#Bios.ResetBios")
        private ResetBiosAction resetBios = new ResetBiosAction();
    }

    public static class ResetBiosAction {
        @JsonProperty("target")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<String> target = Ref.unassigned();
    }
}
