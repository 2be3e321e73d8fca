/*
 * Picks an implementation of a BMC command type for one host. It loads every implementation
 * through ServiceLoader, sorts them by their Order value, gives each the host config and returns
 * the first whose canExecute accepts. Errors from each refusing candidate gather in one shared
 * collector and appear in the exception raised when none accepts.
 */
package com.velvera.ssm.bmc;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;

import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

/**
 * Finds the implementation of a command that can execute on a host.
 */
public class BMCCommandProvider {
    private static final BMCCommandProvider INSTANCE = new BMCCommandProvider();

    public static BMCCommandProvider get() {
        return INSTANCE;
    }

    public <T> T createCommand(BmcInterfaceConfig config, Class<T> commandType) throws BMCCommandRequestException {
        // A new ServiceLoader is built on each call, so implementations are looked up again every
        // time.
        List<T> commands = ServiceLoader.load(commandType).stream()
                .map(ServiceLoader.Provider::get)
                .sorted(Comparator.comparingInt(BMCCommandProvider::getOrder))
                .collect(Collectors.toList());
        ErrorCollector errorCollector = new ErrorCollector();
        for (T command : commands) {
            // Every implementation of commandType must also implement BMCCommand, or this cast
            // throws ClassCastException.
            BMCCommand bmcCommand = (BMCCommand) command;
            // The config is set before canExecute so the check runs against this host.
            bmcCommand.setBmcConfig(config);
            if (bmcCommand.canExecute(errorCollector)) {
                return command;
            }
        }
        throw new BMCCommandRequestException(String.format("No %s can execute on %s: %s",
                commandType.getSimpleName(), config.getIp(), errorCollector.getErrors()));
    }

    private static int getOrder(Object command) {
        Order order = command.getClass().getAnnotation(Order.class);
        // Classes without Order sort last; for example Order 1, Order 5 and an unannotated class
        // are tried in that order, and ties keep their load order.
        return order == null ? Integer.MAX_VALUE : order.value();
    }
}
