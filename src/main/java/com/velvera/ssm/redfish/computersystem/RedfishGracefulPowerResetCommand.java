/*
 * Performs a graceful reset of the system through PowerStateHelper and rethrows its
 * SystemPowerStateFailException as a BMCCommandRequestException tagged with this BMC's
 * configuration.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.powercontrol.GracefulPowerResetCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

@Order(1)
public class RedfishGracefulPowerResetCommand extends AbstractRedfishCommand implements
        GracefulPowerResetCommand {

    @Override
    public void gracefulPowerReset() throws BMCCommandRequestException {
        PowerStateHelper helper = new PowerStateHelper(resourceCtrlProvider, bmcConfig);
        try {
            // A new helper is built on each call, sharing only the provider and bmcConfig with the
            // command.
            helper.gracefulReboot();
        } catch (SystemPowerStateFailException e) {
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }
}
