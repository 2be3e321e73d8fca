/*
 * Builder passes on only the address and port, ignoring command; StunnelUtility then sets the
 * fields the getters return.
 */
package com.velvera.ipmi.stunnel;

import com.velvera.ipmi.kvm.authentication.KVMUser;

/** Stand-in for the IPMI library's stunnel parameters: only what RedfishScreenCaptureCommand calls. */
public class StunnelParameters {
    final String ip;
    final String port;
    String stunnelIP;
    String stunnelPort;
    String stunnelFolder;
    private KVMUser user;

    private StunnelParameters(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    public void setUser(KVMUser user) {
        this.user = user;
    }

    public String getSturnnlPort() {
        return stunnelPort;
    }

    public String getStunnelIP() {
        return stunnelIP;
    }

    public String getStunnelFolder() {
        return stunnelFolder;
    }

    public static class Builder {
        private final String ip;
        private final String port;

        public Builder(String ip, String port) {
            this.ip = ip;
            this.port = port;
        }

        public Builder command(String command) {
            return this;
        }

        public StunnelParameters build() {
            return new StunnelParameters(ip, port);
        }
    }
}
