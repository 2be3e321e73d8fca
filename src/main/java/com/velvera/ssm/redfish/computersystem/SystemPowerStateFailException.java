/*
 * Common checked base for the power-state failures in this package, so callers such as the
 * graceful reset command can catch all of them with one clause.
 */
package com.velvera.ssm.redfish.computersystem;

public class SystemPowerStateFailException extends Exception {
    private static final long serialVersionUID = 1L;

    public SystemPowerStateFailException() {
        super();
    }

    public SystemPowerStateFailException(String message) {
        super(message);
    }

    public SystemPowerStateFailException(Throwable cause) {
        super(cause);
    }

    public SystemPowerStateFailException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
