/*
 * Checked exception carrying a message and an ExternalServiceError; that field is transient, so
 * after Java serialization getExternalServiceError returns null.
 */
package com.intel.podm.client.redfish.response;

public class RedfishClientException extends Exception {
    private static final long serialVersionUID = 1L;

    private final transient ExternalServiceError externalServiceError;

    public RedfishClientException(String message, ExternalServiceError externalServiceError) {
        super(message);
        this.externalServiceError = externalServiceError;
    }

    public ExternalServiceError getExternalServiceError() {
        return externalServiceError;
    }
}
