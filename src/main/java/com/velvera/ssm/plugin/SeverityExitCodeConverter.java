/*
 * Maps a severity to the exit code of the same name.
 */
package com.velvera.ssm.plugin;

public final class SeverityExitCodeConverter {
    private SeverityExitCodeConverter() {
    }

    public static ExitCodeEnum convert(SeverityEnum severity) {
        switch (severity) {
            case OK:
                return ExitCodeEnum.OK;
            case WARNING:
                return ExitCodeEnum.WARNING;
            // Only CRITICAL reaches here; a null severity throws NullPointerException at the
            // switch.
            default:
                return ExitCodeEnum.CRITICAL;
        }
    }
}
