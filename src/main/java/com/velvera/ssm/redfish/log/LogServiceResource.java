/*
 * Maps a log service resource of the OData types the pattern allows and exposes the target of its
 * ClearLog action, reached through Actions and then ClearLogAction.
 */
package com.velvera.ssm.redfish.log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * Accepts three forms: a bare "#LogService.LogService", a version like ".v1_2_3.", or a dotted
 * number like ".1.2.3." between the two names.
 */
@OdataTypes("#LogService(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)LogService")
public class LogServiceResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    /**
     * Created up front so getActions and getClearlog give objects when the JSON omits those keys;
     * target then stays unassigned.
     */
    @JsonProperty("Actions")
    private Actions actions = new Actions();

    public Actions getActions() {
        return actions;
    }

    public static class Actions extends ExternalServiceResourceImpl.RedfishActions {
        @JsonProperty("#LogService.ClearLog")
        private ClearLogAction clearLog = new ClearLogAction();

        public ClearLogAction getClearlog() {
            return clearLog;
        }
    }

    public static class ClearLogAction {
        @JsonProperty("target")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<String> target = Ref.unassigned();

        public Ref<String> getTarget() {
            return target;
        }
    }
}
