/*
 * Fluent holder of a BMC config and a session handler; invoke hands the handler, as an
 * IPMIInterface, to the given call and returns the call's result.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ipmi.IPMIInterface;
import com.velvera.ssm.bmc.BmcInterfaceConfig;

import java.util.function.Function;

public class IpmiCommandInvoker {
    private BmcInterfaceConfig config;
    private Object sessionHandler;

    public static IpmiCommandInvoker get() {
        return new IpmiCommandInvoker();
    }

    public IpmiCommandInvoker withConfig(BmcInterfaceConfig config) {
        this.config = config;
        return this;
    }

    public IpmiCommandInvoker withSessionHandler(Object sessionHandler) {
        this.sessionHandler = sessionHandler;
        return this;
    }

    /** Runs the call on the IPMI session the session handler holds for the config's host. */
    public <T> T invoke(Function<IPMIInterface, T> call) {
        // The handler must be an IPMIInterface or this throws ClassCastException; a null handler
        // reaches the call as null.
        return call.apply((IPMIInterface) sessionHandler);
    }
}
