/*
 * Checks TaskServiceController against task 9 of the rack fixture. It reads the task and its
 * monitor, rereads the task after its JSON is replaced through rack, and deletes it.
 */
package com.velvera.ssm.redfish.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.podm.common.types.TaskState;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;

import java.net.URI;

import org.junit.jupiter.api.Test;

class TaskServiceControllerTest extends StandInTest {
    private static final String TASK = "/redfish/v1/TaskService/Tasks/9";

    @Test
    void readsMonitorsAndDeletesTasks() throws Exception {
        TaskServiceController controller = controller(TaskServiceController.class, rackConfig);
        Task task = controller.getTaskById(9);
        assertEquals(TaskState.RUNNING, task.getTaskState());
        assertEquals(50, task.getPercentage());
        // StartTime comes back as epoch milliseconds, and a task still running has no EndTime.
        assertEquals(1714528800000L, task.getStartTime().get());
        assertFalse(task.getEndTime().isPresent());
        assertEquals("The task with id 9 has started.", task.getMessages().get(0).getMessage());

        // The monitor URI is taken from the task itself, and the monitor points back to the task's
        // path with the same state.
        TaskMonitor monitor = controller.getTaskMonitor(URI.create(task.getTaskMonitor().get()));
        assertEquals(TASK, monitor.getTask());
        assertEquals(TaskState.RUNNING, monitor.getTaskState());

        rack.put(TASK, "{\"Id\":\"9\",\"TaskState\":\"Completed\",\"PercentComplete\":100,"
                + "\"StartTime\":\"2024-05-01T02:00:00Z\",\"EndTime\":\"2024-05-01T02:00:30Z\"}");
        task = controller.getTasks().get(0);
        assertEquals(TaskState.COMPLETED, task.getTaskState());
        assertEquals(100, task.getPercentage());
        // 1714528830000 − 1714528800000 = 30000 ms, matching the 30-second gap between StartTime
        // and EndTime in the replaced JSON.
        assertEquals(1714528830000L, task.getEndTime().get());

        rack.put(TASK, "{\"Id\":\"9\",\"TaskState\":\"New\"}");
        // A task with no PercentComplete reads as 0.
        assertEquals(0, controller.getTaskById(9).getPercentage());

        controller.deleteTaskResource(9);
        // Deleting the task removes it from the collection as well, and a later read by id gets a
        // 404 that becomes ResourceNotFoundException.
        assertTrue(controller.getTasks().isEmpty());
        assertThrows(ResourceNotFoundException.class, () -> controller.getTaskById(9));
    }
}
