/*
 * Maps each memory health component setting constant to the string returned by getName, for
 * example ONCE to "Once".
 */
package com.velvera.ssm.redfish.manager;

public enum MemoryHealthCompsEnum {
    DISABLED("Disabled"),
    ENABLED("Enabled"),
    ONCE("Once"),
    PERSISTENT("Persistent"),
    ENABLE("Enable"),
    DISABLE("Disable");

    private String name;

    private MemoryHealthCompsEnum(String aName) {
        this.name = aName;
    }

    public String getName() {
        return this.name;
    }
}
