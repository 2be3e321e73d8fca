/*
 * Receives a task monitor's Id, Name, TaskState and Task from JSON through Jackson, which writes
 * the private fields by their @JsonProperty names. The class has no setters.
 */
package com.velvera.ssm.redfish.task;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.TaskState;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class TaskMonitorResource {

    /**
     * Each field starts as Ref.unassigned(), so a property missing from the JSON stays unassigned
     * rather than becoming null.
     */
    @JsonProperty("Id")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> id = Ref.unassigned();

    @JsonProperty("Name")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> name = Ref.unassigned();

    @JsonProperty("TaskState")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<TaskState> taskState = Ref.unassigned();

    @JsonProperty("Task")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> task = Ref.unassigned();

    public Ref<String> getId() {
        return id;
    }

    public Ref<String> getName() {
        return name;
    }

    public Ref<TaskState> getTaskState() {
        return taskState;
    }

    public Ref<String> getTask() {
        return task;
    }
}
