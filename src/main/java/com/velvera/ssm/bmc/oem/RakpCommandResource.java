/*
 * Jackson body with a single optional RAKP flag, left out of the JSON entirely while it is null.
 */
package com.velvera.ssm.bmc.oem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RakpCommandResource {

    @JsonProperty("RAKP")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean rakp;

    public void setRakp(Boolean rakp) {
        this.rakp = rakp;
    }
}
