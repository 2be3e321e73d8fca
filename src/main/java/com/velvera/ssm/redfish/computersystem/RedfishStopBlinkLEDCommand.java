/*
 * Turns off the system locate LED and checks that it is off, delegating both to
 * SystemResourceController. Redfish request failures are converted by BmcCmdRequestExceptionMapper
 * into BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.chassis.StopBlinkUIDLEDCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishStopBlinkLEDCommand extends AbstractRedfishCommand implements
        StopBlinkUIDLEDCommand {

    @Override
    public void disableLED() throws BMCCommandRequestException {
        // Each method obtains its own controller for the current bmcConfig rather than keeping one
        // in a field.
        SystemResourceController systemController = resourceCtrlProvider.provide(
                SystemResourceController.class, bmcConfig);
        try {
            systemController.stopBlinkingLED();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public boolean isStopBlinking() throws BMCCommandRequestException {
        SystemResourceController systemController = resourceCtrlProvider.provide(
                SystemResourceController.class, bmcConfig);
        try {
            // The result reflects the system resource as read by this call's GET, so calling it
            // right after disableLED shows the state the BMC reports at that moment.
            return systemController.isStopBlinkingLED();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

}
