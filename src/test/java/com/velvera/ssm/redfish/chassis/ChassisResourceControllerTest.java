package com.velvera.ssm.redfish.chassis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ChassisResourceControllerTest extends StandInTest {

    private static final String CHASSIS = "/redfish/v1/Chassis/1";

    @Test
    void readsRackChassisAndClearsIntrusion() throws Exception {
        ChassisResourceController controller = controller(ChassisResourceController.class, rackConfig);
        assertEquals("Computer System Chassis", controller.getChassisResource().getName());
        assertTrue(controller.getChassisResourceRawContent().contains("\"HardwareIntrusion\""));
        assertEquals("0x1b0e", controller.getBoardId());
        assertEquals("34313031-4D53-0025-902D-B0A3E4A10000", controller.getGUID());
        assertEquals(2, controller.getVoltages().size());
        assertEquals(2, controller.getTemperatures().size());
        assertEquals(2, controller.getFans().size());
        assertEquals(2, controller.getPowerSupplies().size());
        assertEquals("System Power Control", controller.getPowerControlItem().get().getName());
        assertEquals(182, controller.getPowerControlItem().get().getPowerConsumedWatts().intValue());
        assertEquals(170, controller.getPhysicalSecurity().get().getIntrusionSensorNumber());

        assertFalse(controller.isChassisIntrusionCleared());
        controller.clearChassisIntrusion();
        assertEquals("{\"PhysicalSecurity\":{\"IntrusionSensor\":\"Normal\"}}",
                new String(rack.lastBody(CHASSIS), StandardCharsets.UTF_8));
        assertTrue(controller.isChassisIntrusionCleared());

        // Replacing the chassis with a bare body shows how each getter treats a missing field:
        // board id gives null, GUID throws FieldNotFoundException and physical security gives
        // empty.
        rack.put(CHASSIS, "{\"@odata.id\":\"" + CHASSIS + "\",\"@odata.type\":\"#Chassis.v1_10_0.Chassis\"}");
        // The same controller sees the new body, so these calls are expected to fetch again rather
        // than reuse earlier data.
        assertNull(controller.getBoardId());
        assertThrows(FieldNotFoundException.class, controller::getGUID);
        assertFalse(controller.getPhysicalSecurity().isPresent());
    }

    @Test
    void readsCmmFromTheChassisOrItsCmmResource() throws Exception {
        ChassisResourceController controller = controller(ChassisResourceController.class, cmmConfig);
        assertEquals("CMM A", controller.getCmmMasterSummary().get(0).getCmmLocation());
        assertEquals("MBM-CMM", controller.getCmmMiddlePlane().getMiddlePlaneType());
        assertFalse(controller.getPhysicalSecurity().isPresent());

        // Copies the CMM chassis body to Chassis/1/CMM with its @odata.id rewritten, then strips
        // Chassis/1, so the controller must fall back to the CMM sub-resource.
        String cmmJson = cmm.get(CHASSIS);
        cmm.put(CHASSIS + "/CMM", cmmJson.replace("\"" + CHASSIS + "\"", "\"" + CHASSIS + "/CMM\""));
        cmm.put(CHASSIS, "{\"@odata.id\":\"" + CHASSIS + "\",\"@odata.type\":\"#Chassis.v1_10_0.Chassis\"}");
        assertEquals(CHASSIS + "/CMM", controller.getCmmResource().getUri().toString());
        // There is still one master summary entry, now read from the moved copy.
        assertEquals(1, controller.getCmmMasterSummary().size());
    }
}
