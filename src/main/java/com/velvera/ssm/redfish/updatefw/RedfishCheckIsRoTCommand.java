/*
 * Decides whether the BMC firmware inventory contains golden BIOS or golden BMC entries. It
 * fetches the inventory member list through UpdateFwServiceResourceController and hands it to
 * RotUtil. An inventory that is not found counts as a negative answer, and other request failures
 * are mapped to BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.updatefw;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.updatefw.CheckIsRoTCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceResourceController;

@Order(1)
public class RedfishCheckIsRoTCommand extends AbstractRedfishCommand implements CheckIsRoTCommand {

    @Override
    public boolean isRoT() throws BMCCommandRequestException {
        // A controller is obtained for each call from the inherited provider, bound to this
        // command's bmcConfig.
        UpdateFwServiceResourceController controller = resourceCtrlProvider
                .provide(UpdateFwServiceResourceController.class, bmcConfig);
        try {
            return RotUtil.isMatchROT(controller.getFwInventoryMembersListResource());
        } catch (ResourceNotFoundException ex) {
            // A missing inventory means the answer is false, not an error.
            return false;
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

}
