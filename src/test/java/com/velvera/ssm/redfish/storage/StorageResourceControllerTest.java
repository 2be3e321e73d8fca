/*
 * Checks StorageResourceController on the rack fixture: the storage collection and single storage,
 * raw JSON reads, controller, volume and drive properties, drive naming when a storage lists no
 * controllers, and secure erase. Some tests put extra resources into the server through rack
 * before asking. The secure erase test also leaves a drive marked as erasing on the server.
 */
package com.velvera.ssm.redfish.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;

import java.net.URI;
import java.util.List;

import org.junit.jupiter.api.Test;

class StorageResourceControllerTest extends StandInTest {

    private StorageResourceController storage() {
        return controller(StorageResourceController.class, rackConfig);
    }

    @Test
    void readsStoragesAndRawContent() throws Exception {
        StorageResourceController c = storage();
        // The first collection member is HA-RAID. Reading it by its path and calling
        // getStorageResource with no path both give that storage.
        assertEquals(URI.create("/redfish/v1/Systems/1/Storage/HA-RAID"),
                c.getStorageMembersListResource().getMembers().get(0).toUri());
        assertEquals("HA-RAID", c.getStorageResource("/redfish/v1/Systems/1/Storage/HA-RAID").getId());
        assertEquals("HA-RAID", c.getStorageResource().getId());
        assertTrue(c.getStorageResourceRawContent().contains("Storage/HA-RAID"));
        assertTrue(c.getStorageRaidResourceRawContent().contains("\"StorageControllers\""));
        // The bay for controller 0, enclosure 0 and slot 1 holds the serial that getDriveBays
        // reports for the drive with those three ids.
        assertTrue(c.getRaidDriveBay(0, 0, 1).contains("S3Z0C3D4"));
        // The rack has no SATA drive bay 0, so the lookup throws instead of returning null.
        assertThrows(ResourceNotFoundException.class, () -> c.getSataDriveBay(0));
    }

    @Test
    void getControllers() throws Exception {
        StorageAdapter a = storage().getControllers(StorageEnum.HARAID).get(0);
        assertEquals(List.of("0", "Controller 0", "Broadcom", "AOC-S3908L-H8IR", "52.20.0-4341", "SKB1234567"),
                List.of(a.getId(), a.getName(), a.getManufacturer(), a.getModel(), a.getFirmwareVersion(), a.getSerialNumber()));
        assertEquals(List.of("PauseOnErrors", "Disabled", "Enabled", "OK"),
                List.of(a.getBiosBootMode(), a.getJbodMode(), a.getState(), a.getHealth()));
    }

    @Test
    void getVolumes() throws Exception {
        List<StorageVolume> volumes = storage().getVolumes(StorageEnum.HARAID);
        assertEquals(1, volumes.size());
        StorageVolume v = volumes.get(0);
        assertEquals(List.of("0", "0", "VD0", "RAID1", "Mirrored"),
                List.of(v.getControllerId(), v.getVolumeId(), v.getName(), v.getRaidType(), v.getVolumeType()));
        // RAID1 mirrors its two drives, so the volume is a little under one drive's 960197124096
        // bytes, not two drives' worth.
        assertEquals(959119884288L, v.getCapacity());
        assertEquals(2, v.getNumberOfDrives());
        assertEquals(512, v.getBlockSize());
    }

    @Test
    void getDriveBays() throws Exception {
        List<StorageDrive> drives = storage().getDriveBays();
        assertEquals(2, drives.size());
        StorageDrive d = drives.get(1);
        assertEquals(List.of("Disk.Bay.1", "Controller.0.Enclosure.0.Slot.1", "0", "0", "1", "Broadcom AOC-S3908L-H8IR"),
                List.of(d.getId(), d.getName(), d.getControllerId(), d.getEnclosureId(), d.getSlot(), d.getControllerName()));
        assertEquals(List.of("0006", "12", "SSD", "ST960FM0003", "S3Z0C3D4", "SEAGATE"),
                List.of(d.getFwRevision(), d.getSpeed(), d.getMediaType(), d.getModel(), d.getSerialNumber(), d.getManufacturer()));
        assertEquals(960197124096L, d.getCapacity());
        // The counters are ints: other and predictive-failure errors 0, media errors 2.
        assertEquals(List.of(0, 0, 2), List.of(d.getOtherErrCount(), d.getPredFailCount(), d.getMediaErrCount()));
        // The first drive of the list without a storage type is also the first drive listed for
        // HARAID.
        assertEquals(drives.get(0).getName(), storage().getDriveBays(StorageEnum.HARAID).get(0).getName());
    }

    @Test
    void drivesWithoutAListedControllerHaveNoControllerName() throws Exception {
        String bay = "/redfish/v1/Chassis/StorageBackplane/Drives/Disk.Bay.0";
        // This drive carries only an Id, and its expected name is Slot.0, the slot taken from
        // Disk.Bay.0.
        rack.put(bay, "{\"@odata.id\":\"" + bay + "\",\"@odata.type\":\"#Drive.v1_7_0.Drive\",\"Id\":\"Disk.Bay.0\"}");
        // The SATA storage lists two drives but no StorageControllers, so both drives get an empty
        // controller name. That includes the drive under the HA-RAID enclosure, whose name still
        // carries its controller, enclosure and slot.
        rack.put("/redfish/v1/Systems/1/Storage/SATA", "{\"Drives\":[{\"@odata.id\":\"" + bay + "\"},"
                + "{\"@odata.id\":\"/redfish/v1/Chassis/HA-RAID.0.StorageEnclosure.0/Drives/Disk.Bay.0\"}]}");
        List<StorageDrive> drives = storage().getDriveBays(StorageEnum.SATAEmbedded);
        assertEquals(List.of("Slot.0", "", "Controller.0.Enclosure.0.Slot.0", ""), List.of(drives.get(0).getName(),
                drives.get(0).getControllerName(), drives.get(1).getName(), drives.get(1).getControllerName()));
    }

    @Test
    void secureEraseStartsATaskAndMapsTheBmcRefusals() throws Exception {
        StorageResourceController c = storage();
        // The first erase gets a task that is still Running. The server keeps the drive marked as
        // erasing, so a repeat on it maps to SecureEraseIsInProgressException. Slot 1 maps to
        // SecureEraseFailException, which the server sends for a drive whose Status.State is not
        // Enabled. Slot 7 has no drive, and the 404 becomes ResourceNotFoundException.
        Integer taskId = c.secureErase(0, 0, 0);
        assertTrue(rack.get("/redfish/v1/TaskService/Tasks/" + taskId).contains("Running"));
        assertThrows(SecureEraseIsInProgressException.class, () -> c.secureErase(0, 0, 0));
        assertThrows(SecureEraseFailException.class, () -> c.secureErase(0, 0, 1));
        assertThrows(ResourceNotFoundException.class, () -> c.secureErase(0, 0, 7));
    }
}
