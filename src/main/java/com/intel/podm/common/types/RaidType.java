/*
 * Lists RAID levels plus NONE; each constant holds its Redfish text, so NONE prints as None while
 * the RAID constants print as their own names.
 */
package com.intel.podm.common.types;

public enum RaidType implements EnumeratedType {
    RAID0("RAID0"),
    RAID00("RAID00"),
    RAID1("RAID1"),
    RAID1E("RAID1E"),
    RAID5("RAID5"),
    RAID6("RAID6"),
    RAID10("RAID10"),
    RAID50("RAID50"),
    RAID60("RAID60"),
    NONE("None");

    private final String value;

    RaidType(String value) {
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
