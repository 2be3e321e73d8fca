package com.intel.podm.common.types;

/**
 * Lists device protocols; each constant holds its Redfish text, so NVME prints as NVMe through
 * getValue and toString.
 */
public enum Protocol implements EnumeratedType {
    PCIE("PCIe"),
    AHCI("AHCI"),
    SAS("SAS"),
    SATA("SATA"),
    NVME("NVMe"),
    OEM("OEM");

    private final String value;

    Protocol(String value) {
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
