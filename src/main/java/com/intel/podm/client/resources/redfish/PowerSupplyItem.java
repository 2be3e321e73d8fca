/*
 * One entry of the power resource's PowerSupplies array. Its fields are plain values, not Refs:
 * each is null when its member is absent or null, so callers check before use. Voltage and wattage
 * are BigDecimal to keep the JSON numbers exact.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Status;

import java.math.BigDecimal;
import java.net.URI;

public class PowerSupplyItem {

    @JsonProperty("@odata.id")
    private URI oDataId;

    @JsonProperty("MemberId")
    private String memberId;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Model")
    private String model;

    @JsonProperty("FirmwareVersion")
    private String firmwareVersion;

    @JsonProperty("LineInputVoltage")
    private BigDecimal lineInputVoltage;

    @JsonProperty("LastPowerOutputWatts")
    private BigDecimal lastPowerOutputWatts;

    /**
     * A plain field that is null when missing, unlike ProcessorResource, where Status is a Ref.
     */
    @JsonProperty("Status")
    private Status status;

    public URI getoDataId() {
        return oDataId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public BigDecimal getLineInputVoltage() {
        return lineInputVoltage;
    }

    public BigDecimal getLastPowerOutputWatts() {
        return lastPowerOutputWatts;
    }

    public Status getStatus() {
        return status;
    }
}
