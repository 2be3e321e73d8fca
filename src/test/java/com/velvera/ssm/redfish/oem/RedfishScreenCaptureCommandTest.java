/*
 * Runs ScreenCaptureCommand with the rack config. A capture to a writable path must produce a
 * non-empty PNG file, and a path inside a missing directory must fail with
 * BMCCommandRequestException. The second test then creates an empty placeholder file in the
 * working directory so the command takes its tunnel route, expects the any-CA-mode failure, and
 * removes the file and its directory in a finally block.
 */
package com.velvera.ssm.redfish.oem;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.ScreenCaptureCommand;
import com.velvera.ssm.redfish.StandInTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedfishScreenCaptureCommandTest extends StandInTest {
    @TempDir
    Path dir;

    @Test
    void captureWritesThePng() throws Exception {
        Path png = dir.resolve("screen.png");
        BMCCommandProvider.get().createCommand(rackConfig, ScreenCaptureCommand.class).execute(png.toString());
        // Only a non-zero size is checked, not the image content.
        assertTrue(Files.size(png) > 0);
    }

    @Test
    void viewerThatCannotWriteFails() throws Exception {
        ScreenCaptureCommand command = BMCCommandProvider.get().createCommand(rackConfig, ScreenCaptureCommand.class);
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command.execute(dir.resolve("missing/screen.png").toString()));
        assertTrue(e.getMessage().contains("Can't write screenshot"), e.getMessage());

        // with SSM's stunnel installed, each CA mode is tried through a tunnel to the BMC's KVM port
        Path stunnel = Files.createDirectories(Paths.get("stunnel")).resolve("stunnel");
        // An empty file is enough here. Files.createFile throws if the file is left over from an
        // earlier run, which is why the finally block must delete it.
        Files.createFile(stunnel);
        try {
            e = assertThrows(BMCCommandRequestException.class, () -> command.execute(dir.resolve("missing/screen.png").toString()));
            assertTrue(e.getMessage().contains("any CA mode"), e.getMessage());
        } finally {
            Files.delete(stunnel);
            // The directory is deleted after the file, because Files.delete fails on a non-empty
            // directory.
            Files.delete(stunnel.getParent());
        }
    }
}
