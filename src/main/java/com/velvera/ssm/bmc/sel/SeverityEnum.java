/*
 * Three SEL severities, each paired with the exact text that SeveritySearcher and record severity
 * checks compare against.
 */
package com.velvera.ssm.bmc.sel;

public enum SeverityEnum {
    INFORMATION("Information"),
    WARNING("Warning"),
    CRITICAL("Critical");

    private final String name;

    SeverityEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
