/*
 * Holds the address and login for one BMC endpoint. ip, id and passwd are fixed at construction,
 * while the Redfish port and the CMM flag stay mutable with defaults.
 */
package com.velvera.ssm.bmc;

/**
 * How to reach a host's BMC (or a blade chassis' CMM).
 */
public class BmcInterfaceConfig {
    private static final int DEFAULT_REDFISH_PORT = 443;

    private final String ip;
    private final String id;
    private final String passwd;
    /**
     * Starts at 443 and keeps whatever value setRedfishPort stores, as given.
     */
    private int redfishPort = DEFAULT_REDFISH_PORT;
    /**
     * Stays false until setCMM(true) is called.
     */
    private boolean cmm;

    public BmcInterfaceConfig(String ip, String id, String passwd) {
        this.ip = ip;
        this.id = id;
        this.passwd = passwd;
    }

    public String getIp() {
        return ip;
    }

    public String getId() {
        return id;
    }

    public String getPasswd() {
        return passwd;
    }

    public int getRedfishPort() {
        return redfishPort;
    }

    public void setRedfishPort(int redfishPort) {
        this.redfishPort = redfishPort;
    }

    public boolean isCMM() {
        return cmm;
    }

    public void setCMM(boolean cmm) {
        this.cmm = cmm;
    }
}
