/*
 * One embedded power control entry; it extends the base resource to carry its own link, and reads
 * consumed power as an exact BigDecimal.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

import java.math.BigDecimal;

public class PowerControlItem extends ExternalServiceResourceImpl {

    @JsonProperty("PowerConsumedWatts")
    private BigDecimal powerConsumedWatts;

    public BigDecimal getPowerConsumedWatts() {
        return powerConsumedWatts;
    }
}
