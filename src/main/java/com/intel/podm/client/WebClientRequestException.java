/*
 * Checked exception for failed client requests; its only constructor takes a message and a cause.
 */
package com.intel.podm.client;

public class WebClientRequestException extends Exception {
    private static final long serialVersionUID = 1L;

    public WebClientRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
