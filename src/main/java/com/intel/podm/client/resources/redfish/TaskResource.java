/*
 * Maps a Redfish Task body. Every progress field is a Ref, so an absent or null property reads as
 * unassigned rather than as a value. Callers check isAssigned or use orElse before reading a
 * field.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.TaskState;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

/**
 * The pattern accepts a versioned namespace, a dotted numeric version or no version; for example
 * #Task.v1_0_0.Task, #Task.1.0.0.Task and #Task.Task all match.
 */
@OdataTypes("#Task(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Task")
public class TaskResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("TaskState")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<TaskState> taskState = Ref.unassigned();

    @JsonProperty("StartTime")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> startTime = Ref.unassigned();

    @JsonProperty("EndTime")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> endTime = Ref.unassigned();

    /**
     * Only WHEN_NULL is given, so a null Messages stays unassigned while an empty array is
     * assigned as an empty list.
     */
    @JsonProperty("Messages")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<List<TaskMessageObject>> messages = Ref.unassigned();

    /**
     * Percentage is text and PercentComplete an integer; each is read on its own and neither is
     * derived from the other.
     */
    @JsonProperty("Percentage")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> percentage = Ref.unassigned();

    @JsonProperty("PercentComplete")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> percentComplete = Ref.unassigned();

    /**
     * Kept as the raw text of the TaskMonitor property.
     */
    @JsonProperty("TaskMonitor")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> taskMonitor = Ref.unassigned();

    public Ref<TaskState> getTaskState() {
        return taskState;
    }

    public Ref<String> getStartTime() {
        return startTime;
    }

    public Ref<String> getEndTime() {
        return endTime;
    }

    public Ref<List<TaskMessageObject>> getMessages() {
        return messages;
    }

    public Ref<String> getPercentage() {
        return percentage;
    }

    public Ref<Integer> getPercentComplete() {
        return percentComplete;
    }

    public Ref<String> getTaskMonitor() {
        return taskMonitor;
    }
}
