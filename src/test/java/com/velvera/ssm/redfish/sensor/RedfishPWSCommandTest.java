/*
 * Checks the Redfish PWSCommand against the rack and CMM fixtures of StandInTest. It covers which
 * power supplies are detected, which sensors each one carries, the sensor lookup by slave address
 * and the model revisions. describe flattens each sensor to its name, index, reading and severity,
 * so a whole list can be compared in one assertion.
 */
package com.velvera.ssm.redfish.sensor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.sensor.PSModelRevision;
import com.velvera.ssm.bmc.sensor.PWSCommand;
import com.velvera.ssm.bmc.sensor.PowerSupply;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.redfish.StandInTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RedfishPWSCommandTest extends StandInTest {

    private static List<String> describe(List<SensorBean> sensors) {
        return sensors.stream().map(s -> s.getName() + " " + s.getIndex() + " " + s.getReading() + " " + s.getSeverity())
                .collect(Collectors.toList());
    }

    @Test
    void detectsPresentSuppliesAndReadsThemBySlave() throws Exception {
        PWSCommand command = BMCCommandProvider.get().createCommand(rackConfig, PWSCommand.class);
        List<PowerSupply> supplies = command.detectPowerSupply();
        assertEquals(1, supplies.size());
        List<String> sensors = describe(supplies.get(0).getSensors());
        assertEquals(List.of("PS1 AC Input Voltage 161 230.0 OK", "PS1 AC Input Power 177 182.0 OK", "PS1 Status 201 0.0 OK"),
                sensors);
        // The rack's single supply answers at slave address 0x78 with the same three sensors. 0x7A
        // matches no supply and gives an empty list, not null or an exception.
        assertEquals(sensors, describe(command.getSensors((byte) 0x78)));
        assertTrue(command.getSensors((byte) 0x7A).isEmpty());

        List<PSModelRevision> revisions = command.detectPSModelRevision();
        assertEquals(1, revisions.size());
        assertEquals(1, revisions.get(0).getIndex().get());
        assertEquals("PWS-1K62A-1R", revisions.get(0).getModel());
    }

    @Test
    void cmmAddsFanStatusEntries() throws Exception {
        PWSCommand command = BMCCommandProvider.get().createCommand(cmmConfig, PWSCommand.class);
        List<PowerSupply> supplies = command.detectPowerSupply();
        assertEquals(2, supplies.size());
        // On the CMM the first supply's third sensor is its status. The second supply holds only a
        // fan-status entry reading 2.0 and CRITICAL, a kind of entry absent from the rack's list.
        assertEquals("PS0 Status 201 0.0 OK", describe(supplies.get(0).getSensors()).get(2));
        assertEquals(List.of("PWS1 Fan Status 205 2.0 CRITICAL"), describe(supplies.get(1).getSensors()));
    }
}
