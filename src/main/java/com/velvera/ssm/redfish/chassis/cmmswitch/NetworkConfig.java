/*
 * Read-only Jackson bean for four IP settings; there are no setters, so Jackson fills the
 * annotated fields directly.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NetworkConfig {

    /**
     * Each value stays as text and is null when its key is absent from the JSON.
     */
    @JsonProperty("IPConfig")
    private String iPConfig;

    @JsonProperty("IPAddr")
    private String iPAddr;

    @JsonProperty("SubnetMask")
    private String subnetMask;

    @JsonProperty("Gateway")
    private String gateway;

    public String getIPConfig() {
        return iPConfig;
    }

    public String getIPAddr() {
        return iPAddr;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getGateway() {
        return gateway;
    }
}
