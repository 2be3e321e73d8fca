/*
 * Request body in which MemoryPFANext and AlertId are each written only when set to a non-null
 * value, so one can be sent without the other.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SetMemoryPFARequest {

    @JsonProperty("MemoryPFANext")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String memoryPfaNext;

    @JsonProperty("AlertId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer alertId;

    public void setMemoryPfaNext(String memoryPfaNext) {
        this.memoryPfaNext = memoryPfaNext;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }
}
