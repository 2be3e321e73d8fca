/*
 * Checks MountIsoCommand and UnmountIsoCommand on the rack fixture through their exit codes and
 * the virtual media resources they leave on the server. It covers where the image is inserted, the
 * credentials sent, the result when no media exists, and that eject is sent only for inserted
 * media.
 */
package com.velvera.ssm.redfish.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.vm.MountIsoCommand;
import com.velvera.ssm.bmc.vm.UnmountIsoCommand;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.redfish.StandInTest;

import org.junit.jupiter.api.Test;

class VirtualMediaCommandsTest extends StandInTest {
    private static final String CD1 = "/redfish/v1/Managers/1/VirtualMedia/CD1";
    private static final String ISO = "http://10.0.0.5/os.iso";

    private IPluginState mount() throws Exception {
        return BMCCommandProvider.get().createCommand(rackConfig, MountIsoCommand.class).mountIso(ISO, "u", "p", "/tmp");
    }

    private IPluginState unmount() throws Exception {
        return BMCCommandProvider.get().createCommand(rackConfig, UnmountIsoCommand.class).unmountIso("/tmp");
    }

    @Test
    void mountInsertsTheImageIntoTheFirstVirtualMedia() throws Exception {
        assertEquals(ExitCodeEnum.OK, mount().getExitCode());
        assertTrue(rack.get(CD1).contains("\"Image\":\"" + ISO + "\",\"Inserted\":true"), rack.get(CD1));
        // lastBody holds the raw bytes of the last non-GET request to that path. This checks that
        // the user name given to mountIso reached the InsertMedia action.
        assertTrue(new String(rack.lastBody(CD1 + "/Actions/VirtualMedia.InsertMedia")).contains("\"UserName\":\"u\""));

        // the system's VirtualMedia link comes first
        String cd = "/redfish/v1/Systems/1/VirtualMedia/CD";
        // Three resources are needed: the CD, a collection naming it, and the system pointing at
        // that collection. put replaces the whole system resource, so only the fields given here
        // remain.
        rack.put(cd, "{\"@odata.id\":\"" + cd + "\",\"Inserted\":false}");
        rack.put("/redfish/v1/Systems/1/VirtualMedia", "{\"@odata.type\":\"#VirtualMediaCollection.VirtualMediaCollection\","
                + "\"Members\":[{\"@odata.id\":\"" + cd + "\"}]}");
        rack.put("/redfish/v1/Systems/1", "{\"@odata.type\":\"#ComputerSystem.v1_10_0.ComputerSystem\","
                + "\"VirtualMedia\":{\"@odata.id\":\"/redfish/v1/Systems/1/VirtualMedia\"}}");
        assertEquals(ExitCodeEnum.OK, mount().getExitCode());
        assertTrue(rack.get(cd).contains(ISO), rack.get(cd));
    }

    @Test
    void mountWithoutVirtualMediaIsCritical() throws Exception {
        // Emptying the manager's VirtualMedia collection leaves mountIso with no media. It reports
        // this as a CRITICAL state with a summary rather than by throwing.
        rack.put("/redfish/v1/Managers/1/VirtualMedia", "{\"Members\":[]}");
        IPluginState state = mount();
        assertEquals(ExitCodeEnum.CRITICAL, state.getExitCode());
        assertTrue(state.getSummary().contains("No virtual media was found to mount ISO."), state.getSummary());
    }

    @Test
    void unmountEjectsOnlyWhatIsInserted() throws Exception {
        assertEquals(ExitCodeEnum.OK, unmount().getExitCode());
        // CD1 starts with nothing inserted, so unmount succeeds without any request to EjectMedia,
        // and lastBody stays null.
        assertNull(rack.lastBody(CD1 + "/Actions/VirtualMedia.EjectMedia"));

        rack.put(CD1, "{\"@odata.id\":\"" + CD1 + "\",\"Image\":\"" + ISO + "\",\"Inserted\":true}");
        assertEquals(ExitCodeEnum.OK, unmount().getExitCode());
        // The server's EjectMedia sets Image to null and Inserted to false, and the unmount must
        // have triggered it.
        assertTrue(rack.get(CD1).contains("\"Image\":null,\"Inserted\":false"), rack.get(CD1));
    }
}
