/*
 * Mutable holder for an image URL, a transfer protocol and an auth token, each read and written
 * through a plain accessor pair; every field starts null and nothing checks the values.
 */
package com.velvera.ssm.redfish.file;

public class FileActionRequest {
    private String imageUrl;
    private String transferProtocol;
    private String authToken;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTransferProtocol() {
        return transferProtocol;
    }

    public void setTransferProtocol(String transferProtocol) {
        this.transferProtocol = transferProtocol;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
