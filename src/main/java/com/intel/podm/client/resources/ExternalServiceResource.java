/*
 * Common read view of a Redfish resource: link URI, Id, Name and Description.
 */
package com.intel.podm.client.resources;

import java.net.URI;

public interface ExternalServiceResource {
    URI getUri();

    String getId();

    String getName();

    String getDescription();
}
