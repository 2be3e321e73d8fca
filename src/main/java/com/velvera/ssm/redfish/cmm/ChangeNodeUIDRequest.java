/*
 * Request body whose only key is UID; Jackson reads the annotated field, so no getter is needed.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChangeNodeUIDRequest {

    @JsonProperty("UID")
    private UID uid;

    public void setUid(UID uid) {
        this.uid = uid;
    }
}
