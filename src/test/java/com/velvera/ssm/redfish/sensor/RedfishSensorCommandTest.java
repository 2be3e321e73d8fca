/*
 * Checks the Redfish SensorCommand over the rack and CMM fixtures: the full sensor list, how the
 * per-type lists add up to it, lookup by index with severity and state, and that clearing chassis
 * intrusion through ChassisResourceController shows on the next read. The CMM case covers switch
 * status sensors, which the rack has none of.
 */
package com.velvera.ssm.redfish.sensor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.sensor.SensorCommand;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.SeverityEnum;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchResourceController;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RedfishSensorCommandTest extends StandInTest {

    @Test
    void readsEveryRackSensorWithItsSeverity() throws Exception {
        SensorCommand command = BMCCommandProvider.get().createCommand(rackConfig, SensorCommand.class);
        // Collectors.toMap throws on a duplicate key, so this also asserts that no two rack
        // sensors share a name.
        Map<String, SensorBean> all = command.getSensors(SensorTypeEnum.ALL).stream()
                .collect(Collectors.toMap(SensorBean::getName, Function.identity()));
        assertEquals(Set.of("Chassis Intru", "12V", "VBAT", "CPU1 Temp", "CPU2 Temp", "FAN1", "FAN2", "PS1 Status"),
                all.keySet());
        int byType = 0;
        for (SensorTypeEnum type : SensorTypeEnum.values()) {
            // ALL is skipped because it would count every sensor again. The sizes of the other
            // types' lists must add up to the size of the full list.
            List<SensorBean> sensors = type == SensorTypeEnum.ALL ? List.of() : command.getSensors(type);
            // The type name is the failure message, so a failing assertion names the type whose
            // list held a sensor of another type.
            assertTrue(sensors.stream().allMatch(s -> s.getSensorType() == type.getValue()), type.name());
            byType += sensors.size();
        }
        assertEquals(all.size(), byType);

        SensorBean cpu = command.getSensor(1);
        assertEquals("CPU1 Temp", cpu.getName());
        assertEquals(SeverityEnum.CRITICAL, cpu.getSeverity());
        // State is asserted apart from severity: the critical CPU sensor reports state 2.
        assertEquals(2, cpu.getState());
        assertEquals(SeverityEnum.OK, all.get("12V").getSeverity());
        assertEquals(0, all.get("PS1 Status").getState());
        // the absent, critical fan takes its assertion flags from the enabled temperature sensor
        assertTrue(all.get("FAN2").isUCAssertionEnabled());
        assertFalse(all.get("FAN1").isUCAssertionEnabled());
        // An index with no sensor gives null rather than an exception.
        assertNull(command.getSensor(99));

        // Sensor 170 turns from CRITICAL to OK once the chassis intrusion is cleared, so getSensor
        // reflects the BMC's state at the time of the call, not an earlier read.
        assertEquals(SeverityEnum.CRITICAL, command.getSensor(170).getSeverity());
        controller(ChassisResourceController.class, rackConfig).clearChassisIntrusion();
        assertEquals(SeverityEnum.OK, command.getSensor(170).getSeverity());
    }

    @Test
    void readsCmmSensorsWithEnabledSwitchesOnly() throws Exception {
        SensorCommand command = BMCCommandProvider.get().createCommand(cmmConfig, SensorCommand.class);
        // The switch status list holds exactly these two sensors, in this order, at indexes 120
        // and 122, with their own severities.
        assertEquals(List.of("SwhA1Status 120 OK", "SwhB1Status 122 CRITICAL"),
                command.getSensors(SensorTypeEnum.SWHSTATUS).stream()
                        .map(s -> s.getName() + " " + s.getIndex() + " " + s.getSeverity()).collect(Collectors.toList()));
        assertEquals(Set.of("CMM Temp", "Inlet Temp", "CMM FAN1", "CMM FAN2", "PS0 Status", "PWS1 Fan Status",
                "SwhA1Status", "SwhB1Status"),
                command.getSensors(SensorTypeEnum.ALL).stream().map(SensorBean::getName).collect(Collectors.toSet()));
        assertEquals("1.0.3", controller(CmmSwitchResourceController.class, cmmConfig).getSwitches().get(0).getFWVersion());
        // The rack has no switch sensors, and SWHSTATUS gives an empty list there rather than an
        // error.
        assertTrue(BMCCommandProvider.get().createCommand(rackConfig, SensorCommand.class)
                .getSensors(SensorTypeEnum.SWHSTATUS).isEmpty());
    }
}
