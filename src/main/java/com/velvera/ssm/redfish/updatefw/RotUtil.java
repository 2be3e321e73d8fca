package com.velvera.ssm.redfish.updatefw;

import com.intel.podm.client.resources.MembersListResource;

import java.net.URI;

public class RotUtil {
    
    private RotUtil() {
        throw new IllegalStateException("Utility class");
    }
    
    public static boolean isMatchROT(MembersListResource membersListResource) {
        return membersListResource.getMembers().stream().anyMatch(oId -> isIdMatchROT(oId.toUri()));
    }

    private static boolean isIdMatchROT(URI uri) {
        String uriPath = uri.getPath();
        return uriPath.endsWith("/redfish/v1/UpdateService/FirmwareInventory/Golden_BIOS")
                || uriPath.endsWith("/redfish/v1/UpdateService/FirmwareInventory/Golden_BMC");
    }
}
