package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.stubs.BmcStandIn;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a fresh BMC stand-in for a rack server and one for a CMM before each test.
 */
public abstract class StandInTest {
    protected BmcStandIn rack;
    protected BmcStandIn cmm;
    protected BmcInterfaceConfig rackConfig;
    protected BmcInterfaceConfig cmmConfig;

    @BeforeEach
    void startStandIns() throws IOException {
        rack = BmcStandIn.start(Paths.get("stubs/data/rack"), 0, "admin", "secret");
        cmm = BmcStandIn.start(Paths.get("stubs/data/cmm"), 0, "admin", "secret");
        rackConfig = config(rack);
        cmmConfig = config(cmm);
        // Only the CMM config is marked as a CMM; the rack config keeps the default.
        cmmConfig.setCMM(true);
    }

    @AfterEach
    void stopStandIns() {
        rack.stop();
        cmm.stop();
    }

    protected static BmcInterfaceConfig config(BmcStandIn standIn) {
        BmcInterfaceConfig config = new BmcInterfaceConfig("127.0.0.1", "admin", "secret");
        config.setRedfishPort(standIn.getPort());
        return config;
    }

    protected <T extends AbstractResourceController<T>> T controller(Class<T> type, BmcInterfaceConfig config) {
        // Builds a new provider on each call, so each controller is created independently.
        return new RedfishResourceControllerProvider().provide(type, config);
    }
}
