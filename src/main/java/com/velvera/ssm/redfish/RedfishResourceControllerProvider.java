/*
 * Creates a controller of the requested type by reflection and fills in the host's Redfish root
 * URI and credentials.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.exception.UnhandledException;

import java.net.URI;

/**
 * Makes the resource controllers for a host's Redfish service.
 */
public class RedfishResourceControllerProvider {

    public <T extends AbstractResourceController<T>> T provide(Class<T> controllerType, BmcInterfaceConfig config) {
        T controller;
        try {
            // The type needs a no-argument constructor this code can call; otherwise the
            // reflective failure is rethrown as UnhandledException.
            controller = controllerType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new UnhandledException(e);
        }
        return controller.setRootService(getRootService(config))
                .setUsername(config.getId())
                .setPassword(config.getPasswd());
    }

    public static URI getRootService(BmcInterfaceConfig config) {
        // Always https, built from the IP, a colon and the configured Redfish port, with no path.
        return URI.create("https://" + config.getIp() + ":" + config.getRedfishPort());
    }
}
