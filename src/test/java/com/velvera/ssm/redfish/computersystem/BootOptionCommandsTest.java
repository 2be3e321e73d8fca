package com.velvera.ssm.redfish.computersystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.bios.bootoption.BootOption;
import com.velvera.ssm.bmc.bios.bootoption.BootOption.BootDeviceEnum;
import com.velvera.ssm.bmc.bios.bootoption.ChangeBootOptionCommand;
import com.velvera.ssm.bmc.bios.bootoption.GetBootOptionCommand;
import com.velvera.ssm.bmc.bios.bootoption.exception.GetCurrentBIOSConfigFailedException;
import com.velvera.ssm.bmc.bios.bootoption.exception.UnsupportBootDeviceException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BootOptionCommandsTest extends StandInTest {
    private static final String SYSTEM = "/redfish/v1/Systems/1";

    @TempDir
    Path workingDir;

    private void change(BootDeviceEnum device) throws Exception {
        BootOption option = new BootOption();
        option.setBootDevice(device);
        // Passes "deploy" and the temporary directory along with the option, which has only its
        // boot device set.
        BMCCommandProvider.get().createCommand(rackConfig, ChangeBootOptionCommand.class)
                .changeBootOption(option, "deploy", workingDir.toString());
    }

    private void assertPatched(String json) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // lastBody holds the body of the most recent request to SYSTEM.
        assertEquals(mapper.readTree(json), mapper.readTree(rack.lastBody(SYSTEM)));
    }

    private RedfishBootOption get(boolean isBootFromUEFI) throws Exception {
        return (RedfishBootOption) BMCCommandProvider.get().createCommand(rackConfig, GetBootOptionCommand.class)
                .getBootOption(workingDir.toString(), isBootFromUEFI);
    }

    @Test
    void changeBootDevice() throws Exception {
        change(BootDeviceEnum.BOOT_FROM_HDD);
        // HDD is set as a continuous UEFI override.
        assertPatched("{\"Boot\":{\"BootSourceOverrideEnabled\":\"Continuous\",\"BootSourceOverrideMode\":\"UEFI\","
                + "\"BootSourceOverrideTarget\":\"Hdd\"}}");
        change(BootDeviceEnum.BOOT_FROM_CDROM);
        assertPatched("{\"Boot\":{\"BootSourceOverrideTarget\":\"UefiBootNext\",\"BootNext\":\"Boot0003\"}}");

        // PXE is rejected with UnsupportBootDeviceException.
        assertThrows(UnsupportBootDeviceException.class, () -> change(BootDeviceEnum.BOOT_FROM_PXE));
        // With Boot0003 gone and only Boot0002 in the boot order, no CD-ROM entry can be found, so
        // the command must fail with the boot order message.
        rack.remove(SYSTEM + "/BootOptions/Boot0003");
        rack.put(SYSTEM, "{\"Id\":\"1\",\"Boot\":{\"BootOrder\":[\"Boot0002\"]}}");
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> change(BootDeviceEnum.BOOT_FROM_CDROM));
        assertTrue(e.getMessage().contains("Failed to get boot order ID."), e.getMessage());
    }

    @Test
    void hiiBiosReadsBootModeFromRegistry() throws Exception {
        // Passing false reads the mode from the HII BIOS registry.
        RedfishBootOption option = get(false);
        // HII boot mode is read only: supported when the current mode is UEFI
        assertTrue(option.isBootModeSupported() && option.isCurrentUEFI());
        // Both files are named with the BMC address as a suffix.
        assertTrue(Files.exists(workingDir.resolve("RedfishBiosCfg.127.0.0.1")));
        assertTrue(Files.readString(workingDir.resolve("RedfishBiosRegistry.127.0.0.1")).contains("Boot Mode Select"));
    }

    @Test
    void oldStyleBiosReadsBootModeSelect() throws Exception {
        // With an old-style Bios body whose BootModeSelect is DUAL, passing true reports a
        // supported, non-UEFI mode, while passing false reports the mode as unsupported.
        rack.put(SYSTEM + "/Bios", "{\"Attributes\":{\"BootModeSelect\":\"DUAL\"}}");
        RedfishBootOption option = get(true);
        assertTrue(option.isBootModeSupported() && !option.isCurrentUEFI());
        assertTrue(!get(false).isBootModeSupported());

        // A Bios body without Attributes must fail with GetCurrentBIOSConfigFailedException
        // wrapping FieldNotFoundException.
        rack.put(SYSTEM + "/Bios", "{\"Id\":\"Bios\"}");
        GetCurrentBIOSConfigFailedException e = assertThrows(GetCurrentBIOSConfigFailedException.class, () -> get(true));
        assertInstanceOf(FieldNotFoundException.class, e.getCause());
    }
}
