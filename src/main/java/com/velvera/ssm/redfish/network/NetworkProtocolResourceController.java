/*
 * Fetches the manager network protocol resource with one GET to the fixed RedfishUrlConsts address
 * and returns it parsed as NetworkProtocolResource; it is declared to throw
 * ResourceRequestException.
 */
package com.velvera.ssm.redfish.network;

import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

public class NetworkProtocolResourceController extends AbstractResourceController<NetworkProtocolResourceController> {

    public NetworkProtocolResource getNetworkProtocolResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create(RedfishUrlConsts.MANAGER_NETWORK_PROTOCOL), NetworkProtocolResource.class);
    }
}
