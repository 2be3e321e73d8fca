/*
 * Base for BMC commands that talk Redfish: it stores the host config, builds the service root URI
 * from it, and before a command runs checks that the host is reachable by fetching the Redfish
 * root with the config's credentials.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.redfish.client.RedfishWebClient;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

/**
 * Base of the BMC commands carried out over Redfish.
 */
public abstract class AbstractRedfishCommand implements BMCCommand {
    /**
     * Each command gets its own provider instance for making resource controllers.
     */
    protected RedfishResourceControllerProvider resourceCtrlProvider = new RedfishResourceControllerProvider();
    protected BmcInterfaceConfig bmcConfig;
    protected BmcInterfaceConfig ipmiConfig;
    protected Object sessionControllerHandler;

    @Override
    public void setBmcConfig(BmcInterfaceConfig bmcConfig) {
        this.bmcConfig = bmcConfig;
        // Both fields point at the same config object, so subclasses may use either name.
        this.ipmiConfig = bmcConfig;
    }

    /**
     * A Redfish command can execute when the host's Redfish service root answers.
     */
    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        try {
            // A fresh client per call; only ResourceRequestException is turned into false plus a
            // recorded error, and other exceptions propagate.
            new RedfishWebClient(getRootService(), bmcConfig.getId(), bmcConfig.getPasswd())
                    .doGet(URI.create(RedfishUrlConsts.REDFISH_ROOT), String.class);
            return true;
        } catch (ResourceRequestException e) {
            errorCollector.addError(getClass().getSimpleName() + ": no Redfish service on " + bmcConfig.getIp()
                    + ": " + e.getMessage());
            return false;
        }
    }

    protected URI getRootService() {
        return RedfishResourceControllerProvider.getRootService(bmcConfig);
    }
}
