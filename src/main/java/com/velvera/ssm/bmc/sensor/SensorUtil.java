/*
 * Derives a plugin SeverityEnum from a SensorBean. Discrete types are decided by the reading
 * alone, while other sensors compare the reading with whichever thresholds have assertion enabled.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.SeverityEnum;

public final class SensorUtil {
    private SensorUtil() {
    }

    public static SeverityEnum getSensorSeverity(SensorBean sensor) {
        int type = sensor.getSensorType();
        double reading = sensor.getReading();
        // Discrete sensors: intrusion and power supply status assert a non-zero state,
        // a switch status reads 1 (OK), 2 (Warning) or 4 (Critical)
        if (type == SensorTypeEnum.CHASSIS.getValue() || type == SensorTypeEnum.POWER.getValue()) {
            return reading == 0 ? SeverityEnum.OK : SeverityEnum.CRITICAL;
        }
        if (type == SensorTypeEnum.SWHSTATUS.getValue()) {
            // For example, 3 gives WARNING, 5 gives CRITICAL, and 1 or 0 gives OK.
            return reading >= 4 ? SeverityEnum.CRITICAL : reading >= 2 ? SeverityEnum.WARNING : SeverityEnum.OK;
        }
        // Threshold sensors: a reading at or past an enabled threshold
        if (sensor.isUNRAssertionEnabled() && reading >= sensor.getHiNRLimit()
                || sensor.isUCAssertionEnabled() && reading >= sensor.getHiCLimit()
                || sensor.isLNRAssertionEnabled() && reading <= sensor.getLowNRLimit()
                || sensor.isLCAssertionEnabled() && reading <= sensor.getLowCLimit()) {
            return SeverityEnum.CRITICAL;
        }
        // Tested only after the NR and C limits, so a reading past both an NC and a C limit
        // reports CRITICAL, e.g. 95 with NC 80 and C 90 both enabled. With no assertion enabled
        // the result is OK.
        if (sensor.isUNCAssertionEnabled() && reading >= sensor.getHiNCLimit()
                || sensor.isLNCAssertionEnabled() && reading <= sensor.getLowNCLimit()) {
            return SeverityEnum.WARNING;
        }
        return SeverityEnum.OK;
    }
}
