/*
 * Holds four text fields for a log entry extension, each written through its own setter;
 * setInterface stores into the field named interfaceName.
 */
package com.intel.podm.client.resources.redfish;

public class SmcLogEntryExt {
    private String interfaceName;
    private String user;
    private String source;
    private String category;

    public void setInterface(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
