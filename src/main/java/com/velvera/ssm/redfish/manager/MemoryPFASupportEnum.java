/*
 * Two states whose getName returns "Enabled" or "Disabled", not the constant names.
 */
package com.velvera.ssm.redfish.manager;

public enum MemoryPFASupportEnum {
    ENABLED("Enabled"),
    DISABLED("Disabled");

    private String name;

    private MemoryPFASupportEnum(String aName) {
        this.name = aName;
    }

    public String getName() {
        return this.name;
    }
}
