package com.intel.podm.common.types;

/**
 * Lists boot progress stages, each holding its Redfish text, which getValue and toString both
 * return. The text differs from the constant name, for example PCI_RESOURCE_CONFIG_STARTED maps to
 * PCIResourceConfigStarted and OS_RUNNING to OSRunning, so lookups must go by getValue rather than
 * name().
 */
public enum BootProgressType implements EnumeratedType {
    NONE("None"),
    PRIMARY_PROCESSOR_INITIALIZATION_STARTED("PrimaryProcessorInitializationStarted"),
    BUS_INITIALIZATION_STARTED("BusInitializationStarted"),
    MEMORY_INITIALIZATION_STARTED("MemoryInitializationStarted"),
    SECONDARY_PROCESSOR_INITIALIZATION_STARTED("SecondaryProcessorInitializationStarted"),
    PCI_RESOURCE_CONFIG_STARTED("PCIResourceConfigStarted"),
    SYSTEM_HARDWARE_INITIALIZATION_COMPLETE("SystemHardwareInitializationComplete"),
    SETUP_ENTERED("SetupEntered"),
    OS_BOOT_STARTED("OSBootStarted"),
    OS_RUNNING("OSRunning"),
    OEM("OEM");

    private final String value;

    BootProgressType(String value) {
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
