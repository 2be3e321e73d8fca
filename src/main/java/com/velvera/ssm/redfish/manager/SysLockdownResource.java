/*
 * Maps SysLockdownEnabled into a Ref of Boolean that stays unassigned when the key is missing or
 * null, so callers can tell absent from false; SetSystemLockdownRequest writes the same key.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class SysLockdownResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("SysLockdownEnabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> sysLockdownEnabled = Ref.unassigned();

    public Ref<Boolean> getSysLockdownEnabled() {
        return sysLockdownEnabled;
    }
}
