/*
 * Request body carrying only the ServiceEnabled flag, set through its one setter.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IpAccessControlParam {

    @JsonProperty("ServiceEnabled")
    private Boolean serviceEnabled;

    public void setServiceEnabled(Boolean serviceEnabled) {
        this.serviceEnabled = serviceEnabled;
    }
}
