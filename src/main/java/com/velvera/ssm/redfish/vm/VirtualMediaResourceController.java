/*
 * Finds and drives the BMC's Redfish virtual-media collection: it lists slots, reads one slot, and
 * POSTs insert and eject actions built from a slot URI. getVirtualMedia first looks for a
 * VirtualMedia link on the resource at SYSTEMS. It falls back to the collection at
 * MANAGER_VIRTUALMEDIA when that link is null or the lookup throws.
 */
package com.velvera.ssm.redfish.vm;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.redfish.ComputerSystemResource;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;

import javax.ws.rs.core.MediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VirtualMediaResourceController extends AbstractResourceController<VirtualMediaResourceController> {

    private static Logger logger = LoggerFactory.getLogger(VirtualMediaResourceController.class);

    public MembersListResource getVirtualMedia() throws ResourceRequestException {
        try {
            ComputerSystemResource computerSystemResource = getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS), ComputerSystemResource.class);
            ResourceSupplier virtualMediaResourceSupplier = computerSystemResource.getVirtualMedia();
            // A null supplier drops through to the manager-path fallback below.
            if (virtualMediaResourceSupplier != null) {
                return (MembersListResource) computerSystemResource.getVirtualMedia().get();
            }
        } catch (ResourceRequestException | WebClientRequestException e) {
            // The error is logged at debug level and swallowed so the fallback GET still runs; a
            // failure of that fallback reaches the caller.
            logger.debug("Failed to get VirtualMedia MembersListResource on System Resource");
        }

        return getWebClient().doGet(URI.create(RedfishUrlConsts.MANAGER_VIRTUALMEDIA), MembersListResource.class);
    }

    public VirtualMediaResource getVirtualMediaMember(String targetUri) throws ResourceRequestException {
        return getWebClient().doGet(URI.create(targetUri), VirtualMediaResource.class);
    }

    public RedfishResponse<ActionResponse> mountIso(final MountIsoParameters mountIsoParameters, String targetUri) throws ResourceRequestException {

        // The action URI is the slot URI with the insert suffix concatenated directly, with no
        // separator added. The body is the MountIsoParameters object sent as JSON.
        return getWebClient().doPost(URI.create(targetUri + RedfishUrlConsts.MANAGER_VIRTUALMEDIA_INSERT_MEDIA),
                mountIsoParameters, MediaType.APPLICATION_JSON_TYPE, ActionResponse.class);    
    }

    public RedfishResponse<UnmountIsoResource> unmountIso(String targetUri) throws ResourceRequestException {

        // The eject action is posted with an empty string as its JSON body.
        return getWebClient().doPost(URI.create(targetUri + RedfishUrlConsts.MANAGER_VIRTUALMEDIA_EJECT_MEDIA),
                "", MediaType.APPLICATION_JSON_TYPE, UnmountIsoResource.class);
    }

}
