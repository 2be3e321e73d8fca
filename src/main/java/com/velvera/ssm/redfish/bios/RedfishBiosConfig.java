/*
 * Reads one setting from a saved BIOS JSON file when constructed, then maps it onto a BootMode
 * constant each time getBootMode is called; the boot mode is always reported as writable.
 */
package com.velvera.ssm.redfish.bios;

import com.velvera.ssm.exception.UnhandledException;
import com.velvera.ssm.redfish.client.RedfishObjectMapperFactory;

import java.io.File;
import java.io.IOException;

/**
 * BIOS configuration read from the saved raw JSON of an old-style BIOS resource.
 */
public class RedfishBiosConfig implements BiosConfig {
    private final String bootModeSelect;

    public RedfishBiosConfig(File biosConfigFile) {
        try {
            // Jackson's path() never returns null, so a missing Attributes or BootModeSelect key
            // yields empty text instead of an error; only I/O and parse failures reach the catch.
            bootModeSelect = RedfishObjectMapperFactory.createObjectMapper().readTree(biosConfigFile)
                    .path("Attributes").path("BootModeSelect").asText();
        } catch (IOException e) {
            throw new UnhandledException(e);
        }
    }

    @Override
    public boolean isBootModeReadOnly() {
        return false;
    }

    @Override
    public BootMode getBootMode() {
        for (BootMode bootMode : BootMode.values()) {
            // The match ignores case and compares constant names only, so text that names no
            // constant gives UNKNOWN.
            if (bootMode.name().equalsIgnoreCase(bootModeSelect)) {
                return bootMode;
            }
        }
        return BootMode.UNKNOWN;
    }
}
