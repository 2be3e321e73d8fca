/*
 * Lists volume layouts; each constant holds its Redfish text, for example
 * SPANNED_STRIPES_WITH_PARITY as SpannedStripesWithParity, returned by getValue and toString.
 */
package com.intel.podm.common.types;

public enum VolumeType implements EnumeratedType {
    RAW_DEVICE("RawDevice"),
    NON_REDUNDANT("NonRedundant"),
    MIRRORED("Mirrored"),
    STRIPED_WITH_PARITY("StripedWithParity"),
    SPANNED_MIRRORS("SpannedMirrors"),
    SPANNED_STRIPES_WITH_PARITY("SpannedStripesWithParity");

    private final String value;

    VolumeType(String value) {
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
