/*
 * Lists the states a Redfish task can report, from NEW through CANCELLED. Each constant holds its
 * Redfish text, returned by getValue and toString, so CANCELLING prints as Cancelling.
 */
package com.intel.podm.common.types;

public enum TaskState implements EnumeratedType {
    NEW("New"),
    STARTING("Starting"),
    RUNNING("Running"),
    SUSPENDED("Suspended"),
    INTERRUPTED("Interrupted"),
    PENDING("Pending"),
    STOPPING("Stopping"),
    COMPLETED("Completed"),
    KILLED("Killed"),
    EXCEPTION("Exception"),
    SERVICE("Service"),
    CANCELLING("Cancelling"),
    CANCELLED("Cancelled");

    private final String value;

    TaskState(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
