/*
 * Reads NTP settings through GetNTPSettingCommand for both the rack and CMM configs, writes them
 * through UpdateNTPSettingCommand, and checks that ManagerResourceController fails when the
 * manager has no NTP link. The read helper builds a new command on each call, so every read sees
 * the fixture's current NTP resource. On the CMM, enablement follows TimeUpdateMode: switching it
 * from NTP to Manual makes isEnable false.
 */
package com.velvera.ssm.redfish.oem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.bmc.oem.ntp.UpdateNTPParameter;
import com.velvera.ssm.bmc.oem.ntp.UpdateNTPSettingCommand;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import org.junit.jupiter.api.Test;

class NTPSettingCommandsTest extends StandInTest {
    private static final String NTP = "/redfish/v1/Managers/1/NTP";

    /**
     * Creates a new command from the provider each time, so edits made with put before the call
     * are picked up.
     */
    private NTPSettingInfo read(BmcInterfaceConfig config) throws Exception {
        return BMCCommandProvider.get().createCommand(config, GetNTPSettingCommand.class).getNTPSetting();
    }

    @Test
    void readsNtpOnRackAndCmm() throws Exception {
        NTPSettingInfo info = read(rackConfig);
        assertTrue(info.isEnable());
        assertFalse(info.isDaylightSaving());
        assertEquals("pool.ntp.org", info.getPrimaryNTPServer());
        assertEquals("+08:00", info.getTimezone());

        info = read(cmmConfig);
        assertTrue(info.isEnable());
        assertTrue(info.isAutoDayLightSaving());
        // The CMM reports its timezone as 00:00 and its daylight setting through
        // isAutoDayLightSaving, while the rack check above used isDaylightSaving.
        assertEquals("00:00", info.getTimezone());
        // Only the TimeUpdateMode value is swapped, so isEnable is the only reading expected to
        // change.
        cmm.put(NTP, cmm.get(NTP).replace("\"TimeUpdateMode\":\"NTP\"", "\"TimeUpdateMode\":\"Manual\""));
        assertFalse(read(cmmConfig).isEnable());
    }

    @Test
    void noNtpLinkIsNotFound() throws Exception {
        // A manager resource with only a type and no NTP link makes getNTPResource throw
        // ResourceNotFoundException.
        rack.put("/redfish/v1/Managers/1", "{\"@odata.type\":\"#Manager.v1_9_0.Manager\"}");
        assertThrows(ResourceNotFoundException.class, controller(ManagerResourceController.class, rackConfig)::getNTPResource);
    }

    @Test
    void updatesNtpAndReadsItBack() throws Exception {
        UpdateNTPParameter parameter = new UpdateNTPParameter();
        parameter.setNtpEnable(false);
        parameter.setDaylightSavingTime(true);
        parameter.setPrimaryNtpServer("ntp1.example.com");
        parameter.setSecondaryNtpServer("ntp2.example.com");
        // Enable and daylight saving are set opposite to the rack values read in the first test,
        // so the read-back shows that both were written.
        BMCCommandProvider.get().createCommand(rackConfig, UpdateNTPSettingCommand.class).updateNTPSetting(parameter);

        NTPSettingInfo info = read(rackConfig);
        assertFalse(info.isEnable());
        assertTrue(info.isDaylightSaving());
        assertEquals("ntp1.example.com", info.getPrimaryNTPServer());
        assertEquals("ntp2.example.com", info.getSecondaryNTPServer());
    }
}
