package com.velvera.ssm.bmc.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers why the implementations of a command cannot execute.
 */
public class ErrorCollector {
    private final List<String> errors = new ArrayList<>();

    public void addError(String error) {
        errors.add(error);
    }

    /**
     * Returns the backing list itself, in the order the errors were added.
     */
    public List<String> getErrors() {
        return errors;
    }
}
