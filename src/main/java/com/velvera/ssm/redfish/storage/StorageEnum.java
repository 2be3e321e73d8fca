/*
 * Maps three storage kinds to display names and back.
 */
package com.velvera.ssm.redfish.storage;

public enum StorageEnum {
    HARAID("HA-RAID"),
    SATAEmbedded("SATA"),
    NVMeSSD("NVMeSSD");

    private final String name;

    StorageEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the display name: "SATA" gives SATAEmbedded, while
     * "SATAEmbedded" or null gives null.
     */
    public static StorageEnum parseName(String name) {
        for (StorageEnum storage : values()) {
            if (storage.name.equals(name)) {
                return storage;
            }
        }
        return null;
    }
}
