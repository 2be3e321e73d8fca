/*
 * Jackson body with one Boolean written under the JSON name LLDPEnabled; it has a setter but no
 * getter.
 */
package com.velvera.ssm.bmc.network;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateLldpSettingParameter {

    @JsonProperty("LLDPEnabled")
    private Boolean lldpEnabled;

    public void setLldpEnabled(Boolean lldpEnabled) {
        this.lldpEnabled = lldpEnabled;
    }
}
