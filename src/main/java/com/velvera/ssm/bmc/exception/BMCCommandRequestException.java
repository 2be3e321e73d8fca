/*
 * Checked exception for failed BMC command requests.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class BMCCommandRequestException extends Exception {
    private static final long serialVersionUID = 1L;

    public BMCCommandRequestException(String message) {
        super(message);
    }

    public BMCCommandRequestException(Throwable cause) {
        super(cause);
    }

    public BMCCommandRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Builds the message as "<ip>: <cause message>", keeping the cause; string concatenation
     * writes a null cause message as "null".
     */
    public static BMCCommandRequestException as(BmcInterfaceConfig config, Throwable cause) {
        return new BMCCommandRequestException(config.getIp() + ": " + cause.getMessage(), cause);
    }
}
