package com.velvera.ssm.ipmi;

/**
 * IPMI sensor type codes; ALL stands for every type in a query.
 */
public enum SensorTypeEnum {
    ALL(0x00),
    TEMPERATURE(0x01),
    VOLTAGE(0x02),
    FAN(0x04),
    CHASSIS(0x05),
    POWER(0x08),
    OTHER_UNITS(0x0B),
    /**
     * Each constant's value is the code used in queries, with ALL as 0x00.
     */
    SWHSTATUS(0xC0);

    private final int value;

    SensorTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
