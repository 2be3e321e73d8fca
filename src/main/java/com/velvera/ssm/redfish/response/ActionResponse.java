package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The reply to a request that starts a task: the task itself.
 */
public class ActionResponse {
    @JsonProperty("Id")
    private String id;

    /**
     * "12" gives 12. Non-numeric ids throw NumberFormatException, and a missing Id gives null.
     */
    public Integer getTaskId() {
        return id == null ? null : Integer.valueOf(id);
    }
}
