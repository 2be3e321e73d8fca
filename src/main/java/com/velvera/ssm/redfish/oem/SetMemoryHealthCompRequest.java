/*
 * Request body with one MemoryHealthCompNext string, the same key MemoryHealthCompResource reads
 * back.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetMemoryHealthCompRequest {

    @JsonProperty("MemoryHealthCompNext")
    private String memoryHealthCompNext;

    public void setMemoryHealthCompNext(String memoryHealthCompNext) {
        this.memoryHealthCompNext = memoryHealthCompNext;
    }
}
