package com.velvera.ssm.exception;

public final class Errors {
    private Errors() {
    }

    /**
     * Wraps a checked exception to pass it through a lambda.
     */
    public static RuntimeException asRuntime(Exception e) {
        // A RuntimeException comes back unwrapped, so callers can still catch its own type.
        return e instanceof RuntimeException ? (RuntimeException) e : new UnhandledException(e);
    }
}
