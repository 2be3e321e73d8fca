/*
 * Request body for a chassis PATCH carrying only a PhysicalSecurity section. Jackson writes it
 * under "PhysicalSecurity" and omits it when null, so a request with nothing set sends no fields.
 */
package com.velvera.ssm.redfish.chassis;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ChassisResourceModificationRequest {
    @JsonProperty(value = "PhysicalSecurity")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private PhysicalSecurity physicalSecurity;

    public void setPhysicalSecurity(PhysicalSecurity physicalSecurity) {
        this.physicalSecurity = physicalSecurity;
    }

    @JsonIgnore
    public PhysicalSecurity getPhysicalSecurity() {
        return physicalSecurity;
    }
}
