/*
 * Strategy for an InterruptedException; the shared handler sets the interrupt flag again, then
 * rethrows the exception unchecked.
 */
package com.velvera.ssm.exception;

public interface InterruptedExceptionHandler {
    InterruptedExceptionHandler PROPAGATE_EXCEPTION = e -> {
        Thread.currentThread().interrupt();
        throw new UnhandledException(e);
    };

    void handle(InterruptedException e);
}
