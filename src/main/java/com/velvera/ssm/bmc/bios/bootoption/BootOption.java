/*
 * Mutable holder for one boot device from BootDeviceEnum; the device is null until setBootDevice
 * is called.
 */
package com.velvera.ssm.bmc.bios.bootoption;

public class BootOption {
    public enum BootDeviceEnum {
        BOOT_FROM_HDD, BOOT_FROM_CDROM, BOOT_FROM_PXE
    }

    private BootDeviceEnum bootDevice;

    public BootDeviceEnum getBootDevice() {
        return bootDevice;
    }

    public void setBootDevice(BootDeviceEnum bootDevice) {
        this.bootDevice = bootDevice;
    }
}
