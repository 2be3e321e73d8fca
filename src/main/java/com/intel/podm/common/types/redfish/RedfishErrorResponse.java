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
        @JsonProperty("code")
        private String code;

        @JsonProperty("message")
        private String message;

        @JsonProperty("@Message.ExtendedInfo")
        private List<ExtendedInfo> extendedInfo = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public List<ExtendedInfo> getExtendedInfo() {
            return extendedInfo;
        }
    }

    public static class ExtendedInfo {
        @JsonProperty("MessageId")
        private String messageId;

        @JsonProperty("Message")
        private String message;

        public String getMessageId() {
            return messageId;
        }

        public String getMessage() {
            return message;
        }
    }
}
