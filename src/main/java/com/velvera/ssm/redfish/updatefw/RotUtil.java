/*
 * Checks whether any member URI in a Redfish member list has a path ending with the golden-BIOS or
 * golden-BMC constant. An empty list gives false.
 */
package com.velvera.ssm.redfish.updatefw;

import com.intel.podm.client.resources.MembersListResource;
import com.velvera.ssm.redfish.RedfishUrlConsts;

import java.net.URI;

public class RotUtil {
    
    private RotUtil() {
        throw new IllegalStateException("Utility class");
    }
    
    public static boolean isMatchROT(MembersListResource membersListResource) {
        // anyMatch stops at the first matching member.
        return membersListResource.getMembers().stream().anyMatch(oId -> isIdMatchROT(oId.toUri()));
    }

    private static boolean isIdMatchROT(URI uri) {
        String uriPath = uri.getPath();
        // Only the path is compared, so a query string or host in the URI does not affect the
        // match.
        return uriPath.endsWith(RedfishUrlConsts.GOLDEN_BIOS)
                || uriPath.endsWith(RedfishUrlConsts.GOLDEN_BMC);
    }
}
