/*
 * Base checked exception for the request errors in this package; each of the three constructors
 * passes a message, a cause or both straight to Exception.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceRequestException extends Exception {
    private static final long serialVersionUID = 1L;

    public ResourceRequestException(String message) {
        super(message);
    }

    public ResourceRequestException(Throwable cause) {
        super(cause);
    }

    public ResourceRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
