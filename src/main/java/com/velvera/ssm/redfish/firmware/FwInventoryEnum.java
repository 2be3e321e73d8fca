/*
 * Names eleven firmware inventory entries for BIOS, BMC, CPLD_MOTHERBOARD and capsule MCU images,
 * each bound to one id constant from RedfishUrlConsts that getId returns.
 */
package com.velvera.ssm.redfish.firmware;

import com.velvera.ssm.redfish.RedfishUrlConsts;

public enum FwInventoryEnum {
    BIOS(RedfishUrlConsts.BIOS),
    BACKUP_BIOS(RedfishUrlConsts.BACKUP_BIOS),
    GOLDEN_BIOS(RedfishUrlConsts.GOLDEN_BIOS),
    STAGING_BIOS(RedfishUrlConsts.STAGING_BIOS),
    BMC(RedfishUrlConsts.BMC),
    BACKUP_BMC(RedfishUrlConsts.BACKUP_BMC),
    GOLDEN_BMC(RedfishUrlConsts.GOLDEN_BMC),
    STAGING_BMC(RedfishUrlConsts.STAGING_BMC),
    CPLD_MOTHERBOARD(RedfishUrlConsts.CPLD_MOTHERBOARD),
    CAPSULE_MCU(RedfishUrlConsts.CAPSULE_MCU),
    STAGING_CAPSULE_MCU(RedfishUrlConsts.STAGING_CAPSULE_MCU);

    /**
     * Fixed per constant, so getId always equals the matching RedfishUrlConsts value and can be
     * compared with it directly.
     */
    private final String id;

    FwInventoryEnum(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
