/*
 * Drives the system's indicator LED, reset and BIOS operations through BMC commands and
 * SystemResourceController, then checks the JSON each call sent to the rack fixture or left behind
 * in it. BMCCommandProvider builds each command for a given config, and the config decides the
 * implementation: rackConfig yields RedfishBlinkLEDCommand and cmmConfig yields
 * RedfishCmmBlinkLEDCommand. Several tests rewrite a fixture resource with rack.put before acting,
 * so the calls that follow read the changed resource.
 */
package com.velvera.ssm.redfish.computersystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.podm.common.types.PowerState;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.chassis.BlinkUIDLEDCommand;
import com.velvera.ssm.bmc.chassis.StopBlinkUIDLEDCommand;
import com.velvera.ssm.bmc.powercontrol.GracefulPowerResetCommand;
import com.velvera.ssm.redfish.StandInTest;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

class SystemPowerAndLedTest extends StandInTest {
    private static final String SYSTEM = "/redfish/v1/Systems/1";
    private static final String RESET = SYSTEM + "/Actions/ComputerSystem.Reset";

    /**
     * Decodes the last request body the rack fixture recorded for path as UTF-8, so assertions can
     * compare exact JSON text.
     */
    private String body(String path) {
        return new String(rack.lastBody(path), StandardCharsets.UTF_8);
    }

    @Test
    void blinkAndStopBlinkingOnRack() throws Exception {
        BlinkUIDLEDCommand blink = BMCCommandProvider.get().createCommand(rackConfig, BlinkUIDLEDCommand.class);
        assertInstanceOf(RedfishBlinkLEDCommand.class, blink);
        blink.enableLED();
        assertTrue(blink.isBlinkingLED());

        StopBlinkUIDLEDCommand stop = BMCCommandProvider.get().createCommand(rackConfig, StopBlinkUIDLEDCommand.class);
        stop.disableLED();
        assertTrue(stop.isStopBlinking());
    }

    @Test
    void cmmLightsItsLed() throws Exception {
        BlinkUIDLEDCommand blink = BMCCommandProvider.get().createCommand(cmmConfig, BlinkUIDLEDCommand.class);
        assertInstanceOf(RedfishCmmBlinkLEDCommand.class, blink);
        blink.enableLED();
        assertTrue(controller(SystemResourceController.class, cmmConfig).isLitLED());
    }

    @Test
    void hostWithLocationIndicatorActiveGetsThatPatched() throws Exception {
        // Replacing the system resource with one that carries LocationIndicatorActive makes the
        // LED commands patch that property; the assertion below requires the patch body to hold
        // only that field.
        rack.put(SYSTEM, "{\"Id\":\"1\",\"IndicatorLED\":\"Off\",\"LocationIndicatorActive\":false}");
        BlinkUIDLEDCommand blink = BMCCommandProvider.get().createCommand(rackConfig, BlinkUIDLEDCommand.class);
        blink.enableLED();
        assertEquals("{\"LocationIndicatorActive\":true}", body(SYSTEM));
        assertTrue(blink.isBlinkingLED());
        // Sets the lit state again before stopping, so the stop command has a flag it must clear.
        rack.put(SYSTEM, "{\"Id\":\"1\",\"LocationIndicatorActive\":true}");
        StopBlinkUIDLEDCommand stop = BMCCommandProvider.get().createCommand(rackConfig, StopBlinkUIDLEDCommand.class);
        stop.disableLED();
        assertEquals("{\"LocationIndicatorActive\":false}", body(SYSTEM));
        assertTrue(stop.isStopBlinking());
    }

    @Test
    void gracefulPowerResetShutsDownThenPowersOn() throws Exception {
        BMCCommandProvider.get().createCommand(rackConfig, GracefulPowerResetCommand.class).gracefulPowerReset();
        // a ForceOn is only sent once the host was seen Off
        assertEquals("{\"ResetType\":\"ForceOn\"}", body(RESET));
        // The fixture's system resource ends in PowerState On after the reset sequence.
        assertTrue(rack.get(SYSTEM).contains("\"PowerState\":\"On\""));
    }

    @Test
    void systemControllerCalls() throws Exception {
        SystemResourceController system = controller(SystemResourceController.class, rackConfig);
        // Maps each expected ResetType to the controller method that should send it. Map.of gives
        // no iteration order, so each call's body is checked right after the call instead of
        // relying on sequence.
        Map<String, Callable<?>> resets = Map.of("ForceOn", system::powerOn, "ForceOff", system::powerOff,
                "ForceRestart", system::reset, "GracefulShutdown", system::gracefulPowerOff, "On", system::on,
                "GracefulRestart", system::gracefulRestart, "Nmi", system::nmi, "PushPowerButton", system::pushPowerButton);
        for (Map.Entry<String, Callable<?>> reset : resets.entrySet()) {
            reset.getValue().call();
            // lastBody holds only the most recent post to RESET, which is why the check sits
            // inside the loop.
            assertEquals("{\"ResetType\":\"" + reset.getKey() + "\"}", body(RESET));
        }
        // After ForceOff the fixture reports PowerState Off, and getPowerState reads that back.
        system.powerOff();
        assertEquals(PowerState.OFF, system.getPowerState().get());
        assertEquals("1.4", system.getBiosVersion());
        // Index 1 is the second entry of the fixture's boot order.
        assertEquals("Boot0003", system.getBoot().getBootOrder().get().get(1));
        assertTrue(system.getComputerSystemResourceRawContent().contains("\"BiosVersion\""));

        assertTrue(system.isResetBiosSettingSupported());
        system.resetBiosSetting();
        // With an empty Attributes object in the Bios resource, the support check reports false.
        rack.put(SYSTEM + "/Bios", "{\"Attributes\":{}}");
        assertFalse(system.isResetBiosSettingSupported());
    }
}
