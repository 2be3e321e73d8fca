/*
 * Request body for a filter rule in which each of Address, PrefixLength and Policy is written only
 * when set to a non-null value, so a partial update sends just those keys.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FilterRuleParam {

    @JsonProperty("Address")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String address;

    /**
     * Boxed Integer so an unset length stays null and is left out, whereas an int would always be
     * sent as 0.
     */
    @JsonProperty("PrefixLength")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer prefixLength;

    @JsonProperty("Policy")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String policy;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPrefixLength(Integer prefixLength) {
        this.prefixLength = prefixLength;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
