/*
 * Checks that the BMC accepts login by making one authenticated Redfish read, the LED blink state,
 * and returning true if that read succeeds. A ResourceRequestException from the read is translated
 * by the mapper into a BMCCommandRequestException for the caller. The LED value itself is
 * discarded.
 */
package com.velvera.ssm.redfish.global;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.global.CheckLoginableCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.computersystem.SystemResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishCheckLoginableCommand extends AbstractRedfishCommand
    implements CheckLoginableCommand {

  @Override
  public boolean isLoginable() throws BMCCommandRequestException {
    SystemResourceController systemResourceController =
        resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);

    try {
      systemResourceController.isBlinkLED();
    } catch (ResourceRequestException e) {
      throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
    }
    return true;
  }
}
