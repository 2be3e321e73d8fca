/*
 * Maps one fan entry of a Thermal body with its name, reading, fatal and critical thresholds and
 * status. Unlike the temperature entry it has no sensor number, and its reading comes from Reading
 * rather than ReadingCelsius. Any absent property stays null.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Status;

import java.math.BigDecimal;

public class ThermalFanItem {

    @JsonProperty("Name")
    private String name;

    /**
     * BigDecimal keeps the reading exactly as sent; no unit is read or recorded with it.
     */
    @JsonProperty("Reading")
    private BigDecimal reading;

    @JsonProperty("UpperThresholdFatal")
    private BigDecimal upperThresholdFatal;

    @JsonProperty("UpperThresholdCritical")
    private BigDecimal upperThresholdCritical;

    @JsonProperty("LowerThresholdFatal")
    private BigDecimal lowerThresholdFatal;

    @JsonProperty("LowerThresholdCritical")
    private BigDecimal lowerThresholdCritical;

    @JsonProperty("Status")
    private Status status;

    public String getName() {
        return name;
    }

    public BigDecimal getReading() {
        return reading;
    }

    public BigDecimal getUpperThresholdFatal() {
        return upperThresholdFatal;
    }

    public BigDecimal getUpperThresholdCritical() {
        return upperThresholdCritical;
    }

    public BigDecimal getLowerThresholdFatal() {
        return lowerThresholdFatal;
    }

    public BigDecimal getLowerThresholdCritical() {
        return lowerThresholdCritical;
    }

    public Status getStatus() {
        return status;
    }
}
