/*
 * Wraps the link string of one @odata.id object; toUri parses it on every call, and URI.create
 * throws IllegalArgumentException for invalid URI text.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

public class ODataId {
    @JsonProperty("@odata.id")
    private final String oDataId;

    @JsonCreator
    public ODataId(@JsonProperty("@odata.id") String oDataId) {
        this.oDataId = oDataId;
    }

    public URI toUri() {
        return URI.create(oDataId);
    }
}
