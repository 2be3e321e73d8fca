/*
 * Maps an NTP resource onto six optional Ref values: the enable flag, the primary and secondary
 * servers, the daylight saving flag, the time update mode and the automatic daylight saving flag.
 * Each starts unassigned, so callers can tell a key missing from the payload apart from one sent
 * with a value. The getters hand out the Refs themselves rather than unwrapped values.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * Accepts "#NTP.NTP", "#NTP.v1_0_0.NTP" or "#NTP.1.0.0.NTP".
 */
@OdataTypes("#NTP(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)NTP")
public class NTPResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("NTPEnable")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> ntpEnable = Ref.unassigned();

    /**
     * Server values are kept as received strings; no host or address check is made here.
     */
    @JsonProperty("PrimaryNTPServer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> primaryNTPServer = Ref.unassigned();

    @JsonProperty("SecondaryNTPServer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> secondaryNTPServer = Ref.unassigned();

    @JsonProperty("DaylightSavingTime")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> daylightSavingTime = Ref.unassigned();

    /**
     * A free string, not an enum, so any mode value is passed on unchanged.
     */
    @JsonProperty("TimeUpdateMode")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> timeUpdateMode = Ref.unassigned();

    @JsonProperty("AutoDaylightSaving")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> autoDaylightSaving = Ref.unassigned();

    public Ref<Boolean> getNTPEnable() {
        return ntpEnable;
    }

    public Ref<String> getPrimaryNTPServer() {
        return primaryNTPServer;
    }

    public Ref<String> getSecondaryNTPServer() {
        return secondaryNTPServer;
    }

    public Ref<Boolean> getDaylightSavingTime() {
        return daylightSavingTime;
    }

    public Ref<String> getTimeUpdateMode() {
        return timeUpdateMode;
    }

    public Ref<Boolean> getAutoDaylightSaving() {
        return autoDaylightSaving;
    }
}
