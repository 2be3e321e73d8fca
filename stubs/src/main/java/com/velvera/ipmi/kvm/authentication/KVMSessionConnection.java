package com.velvera.ipmi.kvm.authentication;

/**
 * Stand-in for the IPMI library's KVM session connection: only what RedfishScreenCaptureCommand calls.
 * It opens no session; the KVM login user is the BMC user.
 */
public class KVMSessionConnection {
    private final String username;
    private final String password;

    public KVMSessionConnection(String ip, String username, String password) {
        this.username = username;
        this.password = password;
    }

    public KVMUser getLoginUser() {
        return new KVMUser(username, password);
    }
}
