package com.velvera.ssm.ipmi;

/**
 * The sensors of a power supply; each power supply's sensor index is the base plus its 1-based index.
 */
public enum PowerSensorEnum {
    /**
     * The labels returned by getName differ from the constants' name(), for example "AC Input
     * Voltage".
     */
    ACInputVoltage("AC Input Voltage", 0xA0),
    ACInputPower("AC Input Power", 0xB0),
    Status("Status", 0xC8);

    private final String name;
    private final int baseIndex;

    PowerSensorEnum(String name, int baseIndex) {
        this.name = name;
        this.baseIndex = baseIndex;
    }

    public String getName() {
        return name;
    }

    /**
     * For example, ACInputPower for power supply 2 gives 0xB0 + 2 = 0xB2.
     */
    public int genPSIndex(int psIndex) {
        return baseIndex + psIndex;
    }
}
