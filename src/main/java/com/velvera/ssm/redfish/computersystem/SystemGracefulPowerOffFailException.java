/*
 * Signals that a graceful power-off did not finish in time, carrying a fixed message and no cause.
 */
package com.velvera.ssm.redfish.computersystem;

public class SystemGracefulPowerOffFailException extends SystemPowerStateFailException {
    private static final long serialVersionUID = 1L;
    private static final String GRACEFUL_POWER_OFF_ERROR_MSG = "Failed to graceful power off the system in time.";

    public SystemGracefulPowerOffFailException() {
        super(GRACEFUL_POWER_OFF_ERROR_MSG);
    }
}
