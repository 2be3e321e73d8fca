/*
 * Signals that a power reset did not finish in time, using a fixed message and keeping the given
 * cause.
 */
package com.velvera.ssm.redfish.computersystem;

public class SystemPowerResetFailException extends SystemPowerStateFailException {
    private static final long serialVersionUID = 1L;
    private static final String POWER_RESET_ERROR_MSG = "Failed to power reset the system in time.";

    public SystemPowerResetFailException(Throwable e) {
        super(POWER_RESET_ERROR_MSG, e);
    }
}
