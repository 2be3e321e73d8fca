/*
 * Immutable pair of an HTTP status code and the parsed Redfish error body, as carried by
 * RedfishClientException; each value is stored exactly as given.
 */
package com.intel.podm.client.redfish.response;

import com.intel.podm.common.types.redfish.RedfishErrorResponse;

/**
 * The HTTP status and error body of a failed Redfish request.
 */
public class ExternalServiceError {
    private final int status;
    private final RedfishErrorResponse redfishErrorResponse;

    public ExternalServiceError(int status, RedfishErrorResponse redfishErrorResponse) {
        this.status = status;
        this.redfishErrorResponse = redfishErrorResponse;
    }

    public int getStatus() {
        return status;
    }

    public RedfishErrorResponse getRedfishErrorResponse() {
        return redfishErrorResponse;
    }
}
