/*
 * One IPv6 entry of an interface; only its Address string is read, and it is null when absent.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IpV6AddressObject {

    @JsonProperty("Address")
    private String address;

    public String getAddress() {
        return address;
    }
}
