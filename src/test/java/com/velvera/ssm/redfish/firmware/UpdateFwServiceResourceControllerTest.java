/*
 * Exercises UpdateFwServiceResourceController against the rack fixture: reading the update service
 * and firmware inventory, uploading an image as a multipart request, and starting update and
 * install actions. Each action that returns a task ID goes through assertTask, which reads the
 * matching task resource and expects TaskState Completed. Request bodies are read back with
 * rack.lastBody and compared as text, so any change to JSON field names or order in the controller
 * shows up here.
 */
package com.velvera.ssm.redfish.firmware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.podm.common.types.Health;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateFwServiceResourceControllerTest extends StandInTest {

    @Test
    void readsTheUpdateServiceAndItsInventory() throws Exception {
        UpdateFwServiceResourceController controller = controller(UpdateFwServiceResourceController.class, rackConfig);
        UpdateFwServiceObject service = controller.getUpdateService();
        assertEquals("UpdateService", service.getId());
        assertEquals(Health.OK, service.getStatus().getHealth());
        assertTrue(service.getServiceEnabled());
        // Both the multipart push URI and the inventory link are present in the fixture, so they
        // come back as filled Optionals.
        assertEquals(Optional.of("/redfish/v1/UpdateService/upload"), service.getMultipartHttpPushUri());
        assertEquals(Optional.of(URI.create("/redfish/v1/UpdateService/FirmwareInventory")), service.getFirmwareInventory());

        List<FwInventoryObject> inventory = controller.getFwInventoryList();
        // Three inventory entries come back. The first one, read below as bmc, has no Uffn or
        // WriteProtected, so those getters return Optional.empty instead of failing.
        assertEquals(3, inventory.size());
        FwInventoryObject bmc = inventory.get(0);
        assertEquals("01.02.03", bmc.getVersion().get());
        assertEquals(Optional.empty(), bmc.getUffn());
        assertEquals(Optional.empty(), bmc.getWriteProtected());

        // getFwInventory looks up a single entry by FwInventoryEnum; the BIOS entry carries the
        // optional fields that the first entry lacks.
        FwInventoryObject bios = controller.getFwInventory(FwInventoryEnum.BIOS);
        assertEquals("2.1", bios.getVersion().get());
        assertEquals(Optional.of("BIOS_X12-0510_2.1"), bios.getUffn());
        assertEquals(Optional.of(false), bios.getWriteProtected());
        assertEquals(Optional.of("2023-05-10T00:00:00Z"), bios.getReleaseDate());
        // getUpdateable is compared with false by value, so a null would also fail this check.
        assertEquals(false, controller.getFwInventory(FwInventoryEnum.GOLDEN_BIOS).getUpdateable());
    }

    @Test
    void uploadSendsTheParametersAndTheFile(@TempDir Path dir) throws Exception {
        // Known text bytes let the multipart body be searched for the file content.
        Path rom = Files.write(dir.resolve("bios.rom"), "ROM-IMAGE-BYTES".getBytes(StandardCharsets.UTF_8));
        OriUpdateParameters parameters = new OriUpdateParameters();
        // The BIOS id is expected to be serialized as the full inventory URI inside Targets, as
        // the assertion below shows.
        parameters.addTarget(FwInventoryEnum.BIOS.getId());
        parameters.setBackupImg(true);
        parameters.addPreserveOptions(OriUpdateParameters.BiosPreserveOption.NVRAM);

        RedfishResponse<ActionResponse> reply = controller(UpdateFwServiceResourceController.class, rackConfig)
                .upload(parameters, rom.toFile());
        assertEquals(Response.Status.ACCEPTED, reply.getStatus());
        assertTask(reply.getEntity().get().getTaskId());

        String body = new String(rack.lastBody("/redfish/v1/UpdateService/upload"), StandardCharsets.UTF_8);
        // Both multipart part names must appear. The body is passed as the failure message so a
        // failed run shows what was sent.
        assertTrue(body.contains("name=\"UpdateParameters\"") && body.contains("name=\"UpdateFile\""), body);
        // BackupImg and PreserveOptions are serialized together under the Oem key object, with
        // PreserveOptions as an array of option names.
        assertTrue(body.contains("\"Targets\":[\"/redfish/v1/UpdateService/FirmwareInventory/BIOS\"]")
                && body.contains("\"Velvera\":{\"BackupImg\":true,\"PreserveOptions\":[\"NVRAM\"]}"), body);
        assertTrue(body.contains("ROM-IMAGE-BYTES"), body);
    }

    @Test
    void startUpdateAndInstallStartTasks() throws Exception {
        UpdateFwServiceResourceController controller = controller(UpdateFwServiceResourceController.class, rackConfig);
        assertTask(controller.startUpdate().getEntity().get().getTaskId());

        // updateFwService posts the install option and the target to the Oem install action. The
        // expected body below shows the target id expanded to its inventory URI and the option
        // wrapped in a one-element InstallOptions array.
        assertEquals(Response.Status.ACCEPTED, controller.updateFwService("ClearConfig", FwInventoryEnum.BMC.getId()).getStatus());
        String body = new String(rack.lastBody("/redfish/v1/UpdateService/Actions/Oem/SmcUpdateService.Install"),
                StandardCharsets.UTF_8);
        assertEquals("{\"Targets\":[\"/redfish/v1/UpdateService/FirmwareInventory/BMC\"],\"InstallOptions\":[\"ClearConfig\"]}", body);
    }

    /**
     * Requires the task resource with this ID on the rack fixture to read as Completed. A null id
     * would build a path ending in null, and the check would fail.
     */
    private void assertTask(Integer id) {
        assertTrue(rack.get("/redfish/v1/TaskService/Tasks/" + id).contains("\"TaskState\":\"Completed\""));
    }
}
