/*
 * Maps one voltage sensor entry with its name, number, reading in volts, four fatal and critical
 * thresholds and a status. The numbers are BigDecimal, so a reading such as 12.05 keeps its exact
 * digits from the JSON. Any absent property leaves its field null.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Status;

import java.math.BigDecimal;

public class VoltageItem {

    @JsonProperty("Name")
    private String name;

    /**
     * Boxed Integer, so an absent sensor number is null rather than zero.
     */
    @JsonProperty("SensorNumber")
    private Integer sensorNumber;

    @JsonProperty("ReadingVolts")
    private BigDecimal readingVolts;

    /**
     * Thresholds are stored as read, with no check against the reading or against one another.
     */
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

    public Integer getSensorNumber() {
        return sensorNumber;
    }

    public BigDecimal getReadingVolts() {
        return readingVolts;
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
