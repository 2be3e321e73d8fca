/*
 * Builds power-supply SensorBean objects from raw readings. Each factory sets the name, type and
 * unit and marks the sensor monitored, then derives severity through SensorUtil and the state code
 * from that severity.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.SeverityExitCodeConverter;

public final class PSSensorUtil {
    private PSSensorUtil() {
    }

    /**
     * Prefixes the supply number, e.g. index 2 with "Input" gives "PS2 Input".
     */
    public static String cookSensorName(int psIndex, String sensorName) {
        return "PS" + psIndex + " " + sensorName;
    }

    // A CMM names its power supplies by their member id
    public static String cookCmmSensorName(String memberId, String sensorName) {
        return "PS" + memberId + " " + sensorName;
    }

    public static SensorBean createVolSensor(String name, double volts) {
        return createSensor(name, SensorTypeEnum.VOLTAGE, "Volts", volts);
    }

    public static SensorBean createWattSensor(String name, double watts) {
        return createSensor(name, SensorTypeEnum.OTHER_UNITS, "Watts", watts);
    }

    /**
     * The POWER type makes SensorUtil treat state 0 as OK and any other value as CRITICAL.
     */
    public static SensorBean createStatusSensor(String name, int state) {
        return createSensor(name, SensorTypeEnum.POWER, "discrete", state);
    }

    private static SensorBean createSensor(String name, SensorTypeEnum type, String unit, double reading) {
        SensorBean sensor = new SensorBean();
        sensor.setName(name);
        sensor.setSensorType(type.getValue());
        sensor.setUnit(unit);
        sensor.setReading(reading);
        sensor.setMonitored(true);
        // Must run after type and reading are set, since SensorUtil reads both; the state code is
        // then derived from the result.
        sensor.setSeverity(SensorUtil.getSensorSeverity(sensor));
        sensor.setState(SeverityExitCodeConverter.convert(sensor.getSeverity()).getValue());
        return sensor;
    }
}
