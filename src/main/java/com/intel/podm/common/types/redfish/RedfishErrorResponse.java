/*
 * Reaches each message through error and then @Message.ExtendedInfo. Both start filled, so a body
 * lacking either gives an empty list rather than null.
 */
package com.intel.podm.common.types.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The error body a Redfish service answers with.
 */
public class RedfishErrorResponse {
    @JsonProperty("error")
    private Error error = new Error();

    public Error getError() {
        return error;
    }

    public static class Error {
        @JsonProperty("@Message.ExtendedInfo")
        private List<ExtendedInfo> extendedInfo = new ArrayList<>();

        public List<ExtendedInfo> getExtendedInfo() {
            return extendedInfo;
        }
    }

    /**
     * The message text is null when an entry has no Message property.
     */
    public static class ExtendedInfo {
        @JsonProperty("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
