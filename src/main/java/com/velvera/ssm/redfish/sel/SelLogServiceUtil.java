/*
 * Decides which SEL command fits a BMC by probing for the Log1 log service. The non-legacy check
 * only asks whether the given controller finds Log1. The legacy check asks that too, then builds a
 * second controller on the Systems source and passes only when that lookup reports not found. So
 * for one BMC state the two checks can't both pass. Every failing path adds to the collector a
 * message naming the command class and the BMC address.
 */
package com.velvera.ssm.redfish.sel;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServicesController;

// The SEL is the log service Log1 under Systems/1; older firmware keeps it only under Managers/1 (legacy).
public final class SelLogServiceUtil {

    private static final String SEL = "Log1";

    private SelLogServiceUtil() {
    }

    // controller set up for "Systems"
    public static boolean isNotLegacyService(BmcInterfaceConfig config, LogServicesController controller,
                                             ErrorCollector errorCollector, Class<?> commandClass) {
        return hasSel(config, controller, errorCollector, commandClass);
    }

    // controller set up for "Managers"
    public static boolean isLegacyService(BmcInterfaceConfig config, LogServicesController controller,
                                          ErrorCollector errorCollector, Class<?> commandClass) {
        if (!hasSel(config, controller, errorCollector, commandClass)) {
            return false;
        }
        // A fresh controller is used so that the caller's controller, set to Managers, keeps its
        // source.
        LogServicesController systems = new RedfishResourceControllerProvider().provide(LogServicesController.class, config);
        systems.setLogServiceSource("Systems");
        try {
            systems.getLogServiceResource(SEL);
            errorCollector.addError(commandClass.getSimpleName() + ": " + config.getIp() + " keeps its SEL under Systems");
            return false;
        } catch (ResourceNotFoundException e) {
            return true;
        } catch (ResourceRequestException e) {
            errorCollector.addError(commandClass.getSimpleName() + ": " + config.getIp() + ": " + e.getMessage());
            return false;
        }
    }

    private static boolean hasSel(BmcInterfaceConfig config, LogServicesController controller,
                                  ErrorCollector errorCollector, Class<?> commandClass) {
        try {
            controller.getLogServiceResource(SEL);
            return true;
        } catch (ResourceRequestException e) {
            errorCollector.addError(commandClass.getSimpleName() + ": no SEL log service on " + config.getIp() + ": " + e.getMessage());
            return false;
        }
    }
}
