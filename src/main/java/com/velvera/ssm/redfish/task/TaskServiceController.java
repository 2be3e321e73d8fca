/*
 * Reads Redfish tasks from the BMC task service and turns them into Task objects; it can also
 * delete a task by id and read a task monitor. getTasks lists the task collection and then fetches
 * each member with its own GET, while getTaskById builds the member URI from a numeric id. Both
 * paths pass the TaskResource to setTask, which copies id, name, state and messages, converts the
 * start and end timestamps with trans, and derives the percentage with fetchPercentage. Every
 * request goes through the web client supplied by the base class.
 */
package com.velvera.ssm.redfish.task;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.TaskMessageObject;
import com.intel.podm.client.resources.redfish.TaskResource;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.TaskState;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskServiceController extends AbstractResourceController<TaskServiceController> {

    private static Logger logger = LoggerFactory.getLogger(TaskServiceController.class);

    @FunctionalInterface
    private interface CheckedFunction<T, R> {
        R apply(T t) throws ResourceRequestException;
    }

    public MembersListResource getTasksMembersListResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create(RedfishUrlConsts.TASKSERVICE_TASKS), MembersListResource.class);
    }

    public TaskResource getTaskResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, TaskResource.class);
    }

    public void deleteTaskResource(final int taskId) throws ResourceRequestException {
        // The URI is the task collection path plus "/" and the id; for id 7 that is
        // TASKSERVICE_TASKS followed by "/7".
        String taskUri = StringUtil.appendStrings(RedfishUrlConsts.TASKSERVICE_TASKS, "/", taskId);
        deleteResource(URI.create(taskUri));
    }

    private TaskMonitorResource getTaskMonitorResource(URI uri) throws ResourceRequestException {
        return getWebClient().doGet(uri, TaskMonitorResource.class);
    }

    public List<Task> getTasks() throws ResourceRequestException {
        MembersListResource taskMembersListResource = getTasksMembersListResource();

        // An empty collection returns at once without opening a stream.
        if (taskMembersListResource.getMembers().isEmpty()) {
            return Collections.emptyList();
        }

        // Each member costs one extra GET. A failure there leaves setTask(ODataId) as an unchecked
        // exception, which aborts the whole list instead of skipping that task.
        return taskMembersListResource.getMembers()
                .stream()
                .map(this::setTask)
                .collect(Collectors.toList());
    }

    public Task getTaskById(final int taskId) throws ResourceRequestException {
        // The URI is built the same way as in deleteTaskResource, so the id must be the numeric
        // tail of the member path.
        String taskUri = StringUtil.appendStrings(RedfishUrlConsts.TASKSERVICE_TASKS, "/", taskId);
        logger.debug("uri: {}", taskUri);
        TaskResource res = getTaskResource(URI.create(taskUri));
        return setTask(res);
    }

    public TaskMonitor getTaskMonitor(URI uri) throws ResourceRequestException {
        TaskMonitorResource taskMonitorRes = getTaskMonitorResource(uri);
        return setTaskMonitor(taskMonitorRes);
    }

    private Task setTask(TaskResource res) {
        Task task = new Task();
        task.setId(res.getId());
        task.setName(res.getName());
        task.setTaskState(res.getTaskState().get());

        // Missing or unparsable timestamps become Optional.empty() rather than failing the
        // conversion.
        task.setStartTime(trans(res.getStartTime()));
        task.setEndTime(trans(res.getEndTime()));
        //fetch messages
        List<Message> messages = setMessage(res.getMessages().orElse(Collections.emptyList()));
        task.setMessages(messages);

        task.setPercentage(fetchPercentage(res));
        task.setTaskMonitor(Optional.ofNullable(res.getTaskMonitor().orElse(null)));
        return task;
    }

    private int fetchPercentage(TaskResource res) {
        // "Percentage" is a string like "50%"; otherwise fall back to "PercentComplete", 0 when neither is reported
        if (res.getPercentage().isAssigned()) {
            // Every "%" is removed before parsing, so "75%" becomes 75.
            return Integer.parseInt(res.getPercentage().get().replace("%", ""));
        } else {
            // This branch is used only when Percentage is unassigned; a missing PercentComplete
            // gives 0.
            return res.getPercentComplete().orElse(0);
        }

    }

    private TaskMonitor setTaskMonitor(TaskMonitorResource taskMonitorRes) {
        TaskMonitor taskMonitor = new TaskMonitor();
        taskMonitor.setId(taskMonitorRes.getId().get());
        taskMonitor.setName(taskMonitorRes.getName().get());
        taskMonitor.setTaskState(taskMonitorRes.getTaskState().get());

        taskMonitor.setTask(taskMonitorRes.getTask().get());
        return taskMonitor;
    }

    /**
     * Copies the five message fields one-to-one and keeps the source order. An empty input gives
     * an empty list.
     */
    private List<Message> setMessage(List<TaskMessageObject> messageObjs) {
        List<Message> messages = new ArrayList<>();
        for (TaskMessageObject messageObj : messageObjs) {
            Message message = new Message();
            message.setMessageId(messageObj.getMessageId());
            message.setRelatedProperties(messageObj.getRelatedProperties());
            message.setMessage(messageObj.getMessage());
            message.setMessageArgs(messageObj.getMessageArgs());
            message.setSeverity(messageObj.getSeverity());

            messages.add(message);
        }

        return messages;
    }

    /**
     * Wraps the checked request exception via Errors.asRuntime so that this method can be used as
     * the mapping function in getTasks' stream.
     */
    private Task setTask(ODataId odataId) {
        try {
            TaskResource resource = getTaskResource(odataId.toUri());
            return setTask(resource);
        } catch (ResourceRequestException e) {
            throw Errors.asRuntime(e);
        }
    }

    /*
    Converts an offset timestamp such as 2016-08-15T12:30:14.268216+08:00
    into epoch milliseconds (second precision).
    */
    private Optional<Long> trans(Ref<String> time) {
        // An unassigned Ref means the BMC sent no timestamp.
        if (!time.isAssigned()) {
            return Optional.empty();
        }
        String timeStr = time.get();
        logger.debug("timeStr: {}", timeStr);
        try {

            // OffsetDateTime.parse needs an offset, so a value such as 2016-08-15T12:30:14 with no
            // zone fails here and yields empty.
            OffsetDateTime date = OffsetDateTime.parse(timeStr);
            //milliseconds
            return date == null ? Optional.empty() : Optional.of(date.toEpochSecond() * 1000);
        } catch (DateTimeParseException e) {
            // A malformed timestamp leaves the time unset instead of failing the whole task.
            return Optional.empty();
        }
    }

}
