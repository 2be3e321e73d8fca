/*
 * Runs an external plugin command and turns its exit status and output into an IPluginState.
 */
package com.velvera.ssm.plugin;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class PluginInvocater {

    /** Runs the command with env added to this process' environment; its exit code and output make the state. */
    public static IPluginState execute(List<String> cmd, Map<String, String> env) throws PluginExecutionException {
        // With stderr merged into stdout, the summary holds both streams.
        ProcessBuilder builder = new ProcessBuilder(cmd).redirectErrorStream(true);
        builder.environment().putAll(env);
        try {
            Process process = builder.start();
            // Output is read to the end before waitFor, so the child cannot stall on a full pipe;
            // the platform charset decodes it.
            String output = new String(process.getInputStream().readAllBytes(), Charset.defaultCharset());
            return new PluginStateImpl(toExitCode(process.waitFor()), output.trim());
        } catch (IOException e) {
            throw new PluginExecutionException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new PluginExecutionException(e);
        }
    }

    /**
     * Any code outside 0 to 3 maps to UNKNOWN, e.g. 127 or -1.
     */
    private static ExitCodeEnum toExitCode(int code) {
        for (ExitCodeEnum exitCode : ExitCodeEnum.values()) {
            if (exitCode.getValue() == code) {
                return exitCode;
            }
        }
        return ExitCodeEnum.UNKNOWN;
    }
}
