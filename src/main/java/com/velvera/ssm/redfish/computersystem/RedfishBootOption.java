/*
 * Extends BootOption with two flags fixed at construction: whether the boot mode is supported and
 * whether the current mode is UEFI. Neither can change afterwards.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.bmc.bios.bootoption.BootOption;

public class RedfishBootOption extends BootOption {
    private final boolean bootModeSupported;
    private final boolean currentUEFI;

    public RedfishBootOption(boolean bootModeSupported, boolean currentUEFI) {
        this.bootModeSupported = bootModeSupported;
        this.currentUEFI = currentUEFI;
    }

    public boolean isBootModeSupported() {
        return bootModeSupported;
    }

    public boolean isCurrentUEFI() {
        return currentUEFI;
    }
}
