/*
 * Read view of BIOS boot settings: the boot mode and whether it is read-only.
 */
package com.velvera.ssm.redfish.bios;

public interface BiosConfig {
    enum BootMode {
        UEFI, LEGACY, DUAL, UNKNOWN
    }

    boolean isBootModeReadOnly();

    BootMode getBootMode();
}
