/*
 * Turns a WebClientRequestException into a caller-facing exception. Only an HTTP 404 carried by a
 * RedfishClientException becomes ResourceNotFoundException. Every other failure becomes
 * ResourceRequestException with the original message and exception, including other HTTP errors
 * and transport failures, whose cause is not a RedfishClientException.
 */
package com.velvera.ssm.redfish.client;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import javax.ws.rs.core.Response;

public final class ResourceRequestExceptionMapper {
    private ResourceRequestExceptionMapper() {
    }

    public static ResourceRequestException map(WebClientRequestException e) {
        if (e.getCause() instanceof RedfishClientException) {
            RedfishClientException cause = (RedfishClientException) e.getCause();
            if (cause.getExternalServiceError().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
                return new ResourceNotFoundException(e);
            }
        }
        return new ResourceRequestException(e.getMessage(), e);
    }
}
