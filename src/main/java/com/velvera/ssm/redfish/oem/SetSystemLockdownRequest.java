/*
 * Request body with one SysLockdownEnabled flag; as a primitive it is false, never null, when
 * unset.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetSystemLockdownRequest {

    @JsonProperty("SysLockdownEnabled")
    private boolean systemLockdown;

    public void setSystemLockdown(boolean systemLockdown) {
        this.systemLockdown = systemLockdown;
    }
}
