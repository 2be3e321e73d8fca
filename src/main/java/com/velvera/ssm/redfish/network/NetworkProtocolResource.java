/*
 * Reads only the KVMIP Port from a network protocol resource.
 */
package com.velvera.ssm.redfish.network;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

public class NetworkProtocolResource extends ExternalServiceResourceImpl {
    @JsonProperty("KVMIP")
    private Protocol kvmIp = new Protocol();

    /**
     * Gives null when KVMIP or its Port is absent, since kvmIp starts as an empty Protocol; a JSON
     * null for KVMIP would make this throw.
     */
    public Integer getKvmIpPort() {
        return kvmIp.port;
    }

    public static class Protocol {
        @JsonProperty("Port")
        private Integer port;
    }
}
