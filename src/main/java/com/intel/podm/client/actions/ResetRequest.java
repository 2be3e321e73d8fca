/*
 * Immutable request body that writes its one reset type under the JSON key ResetType.
 */
package com.intel.podm.client.actions;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.actions.ResetType;

public class ResetRequest {

    @JsonProperty("ResetType")
    private final ResetType resetType;

    public ResetRequest(ResetType resetType) {
        this.resetType = resetType;
    }
}
