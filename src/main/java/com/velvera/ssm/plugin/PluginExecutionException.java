/*
 * Checked wrapper that PluginInvocater throws when starting, reading or waiting on a plugin fails.
 */
package com.velvera.ssm.plugin;

public class PluginExecutionException extends Exception {
    public PluginExecutionException(Throwable cause) {
        super(cause);
    }
}
