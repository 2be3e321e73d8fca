/*
 * Severity of a sensor or event, from OK up to CRITICAL.
 */
package com.velvera.ssm.plugin;

public enum SeverityEnum {
    OK,
    WARNING,
    CRITICAL
}
