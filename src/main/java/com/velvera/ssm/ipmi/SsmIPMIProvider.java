/*
 * One shared instance whose provide returns the config it is given, unchanged.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

/**
 * Gives what SSM recorded of a host.
 */
public class SsmIPMIProvider {
    private static final SsmIPMIProvider INSTANCE = new SsmIPMIProvider();

    public static SsmIPMIProvider get() {
        return INSTANCE;
    }

    public BmcInterfaceConfig provide(BmcInterfaceConfig config) {
        // The same object comes back, so null in gives null out.
        return config;
    }
}
