/*
 * Checks CheckLoginableCommand from BMCCommandProvider in three cases. Correct credentials make
 * isLoginable return true. A wrong password makes it throw BMCCommandRequestException, with a
 * message that starts with the host and contains the 401 status. With the rack fixture stopped,
 * the provider refuses to create the command at all.
 */
package com.velvera.ssm.redfish.global;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.global.CheckLoginableCommand;
import com.velvera.ssm.redfish.StandInTest;

import org.junit.jupiter.api.Test;

class RedfishCheckLoginableCommandTest extends StandInTest {

    @Test
    void loginableWithTheRightPasswordOnly() throws Exception {
        assertTrue(BMCCommandProvider.get().createCommand(rackConfig, CheckLoginableCommand.class).isLoginable());

        BmcInterfaceConfig wrong = new BmcInterfaceConfig("127.0.0.1", "admin", "wrong");
        // Points the config at the fixture's port, so the failing login reaches the same rack
        // fixture that rackConfig uses.
        wrong.setRedfishPort(rack.getPort());
        CheckLoginableCommand command = BMCCommandProvider.get().createCommand(wrong, CheckLoginableCommand.class);
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class, command::isLoginable);
        assertTrue(e.getMessage().startsWith("127.0.0.1: ") && e.getMessage().contains("401"), e.getMessage());
    }

    @Test
    void noCommandWhenTheHostHasNoRedfishService() {
        // With the fixture stopped, the failure comes from createCommand itself, and its message
        // names the Redfish command class that could not be built.
        rack.stop();
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> BMCCommandProvider.get().createCommand(rackConfig, CheckLoginableCommand.class));
        assertTrue(e.getMessage().contains("RedfishCheckLoginableCommand"), e.getMessage());
    }
}
