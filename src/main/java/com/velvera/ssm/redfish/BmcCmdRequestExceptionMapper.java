/*
 * Turns a Redfish request failure into the BMC command exception for the given host config,
 * through BMCCommandRequestException.as.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

public final class BmcCmdRequestExceptionMapper {
    private BmcCmdRequestExceptionMapper() {
    }

    public static BMCCommandRequestException map(BmcInterfaceConfig config, ResourceRequestException e) {
        return BMCCommandRequestException.as(config, e);
    }
}
