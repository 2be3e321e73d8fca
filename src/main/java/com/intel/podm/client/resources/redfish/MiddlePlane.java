/*
 * Plain pair of strings read from the JSON members Name and MiddlePlaneType, each null when
 * absent.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MiddlePlane {

    @JsonProperty("Name")
    private String name;

    @JsonProperty("MiddlePlaneType")
    private String middlePlaneType;

    public String getName() {
        return name;
    }

    public String getMiddlePlaneType() {
        return middlePlaneType;
    }
}
