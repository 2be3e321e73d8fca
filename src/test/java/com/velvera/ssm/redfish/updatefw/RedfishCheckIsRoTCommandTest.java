/*
 * Checks that CheckIsRoTCommand and FwInventoryResourceChecker agree for each config. The answer
 * is true on the rack, false on the CMM, and false once the rack's firmware inventory lists only a
 * BIOS member.
 */
package com.velvera.ssm.redfish.updatefw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.updatefw.CheckIsRoTCommand;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.computersystem.FwInventoryResourceChecker;

import org.junit.jupiter.api.Test;

class RedfishCheckIsRoTCommandTest extends StandInTest {

    @Test
    void rotWhenTheInventoryListsAGoldenImage() throws Exception {
        assertTrue(isRoT(rackConfig));
        assertFalse(isRoT(cmmConfig)); // no firmware inventory: 404

        rack.put("/redfish/v1/UpdateService/FirmwareInventory",
                "{\"Members\":[{\"@odata.id\":\"/redfish/v1/UpdateService/FirmwareInventory/BIOS\"}]}");
        assertFalse(isRoT(rackConfig));
    }

    private static boolean isRoT(BmcInterfaceConfig config) throws Exception {
        boolean command = BMCCommandProvider.get().createCommand(config, CheckIsRoTCommand.class).isRoT();
        // Both paths are asked on every call, so any config where they disagree fails here before
        // the caller checks the value.
        assertTrue(command == new FwInventoryResourceChecker(new RedfishResourceControllerProvider(), config).isROT());
        return command;
    }
}
