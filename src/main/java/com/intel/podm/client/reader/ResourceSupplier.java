/*
 * Holds a client and a link and makes no request until get(), which issues a fresh GET on each
 * call.
 */
package com.intel.podm.client.reader;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.velvera.ssm.redfish.client.RedfishWebClient;

import java.net.URI;

/**
 * A link of a resource, read when asked for.
 */
public class ResourceSupplier {
    private final RedfishWebClient webClient;
    private final URI uri;

    public ResourceSupplier(RedfishWebClient webClient, URI uri) {
        this.webClient = webClient;
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }

    public ExternalServiceResource get() throws WebClientRequestException {
        // A null uri, as toSupplier makes for an absent link, fails here with a checked exception
        // instead of reaching the client.
        if (uri == null) {
            throw new WebClientRequestException("The link is not present", new IllegalStateException("Unassigned link"));
        }
        return webClient.doGet(uri);
    }
}
