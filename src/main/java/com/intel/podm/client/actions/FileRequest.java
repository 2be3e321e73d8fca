/*
 * Request body of three optional strings set through setters; each field left null is dropped from
 * the written JSON, so setting only the image URI writes just the ImageURI member.
 */
package com.intel.podm.client.actions;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FileRequest {

    @JsonProperty("ImageURI")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String imageUri;

    @JsonProperty("TransferProtocol")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String transferProtocol;

    @JsonProperty("AuthToken")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String authToken;

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setTransferProtocol(String transferProtocol) {
        this.transferProtocol = transferProtocol;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
