/*
 * Lists the boot source targets; for example UEFI_BOOT_NEXT prints as UefiBootNext through
 * getValue and toString.
 */
package com.intel.podm.common.types;

public enum BootSourceType implements EnumeratedType {
    HDD("Hdd"),
    UEFI_BOOT_NEXT("UefiBootNext");

    private final String value;

    BootSourceType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
