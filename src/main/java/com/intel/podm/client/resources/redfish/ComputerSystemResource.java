/*
 * System resource whose scalar fields are Refs that stay unassigned when the JSON omits them or
 * sends null, so a missing PowerState can be told apart from a reported one. Boot is an embedded
 * object, Bios is returned as a raw link, and VirtualMedia is turned into a lazy supplier.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.IndicatorLed;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

@OdataTypes("#ComputerSystem(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)ComputerSystem")
public class ComputerSystemResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("PowerState")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<PowerState> powerState = Ref.unassigned();

    @JsonProperty("BiosVersion")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> biosVersion = Ref.unassigned();

    @JsonProperty("IndicatorLED")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<IndicatorLed> indicatorLed = Ref.unassigned();

    @JsonProperty("LocationIndicatorActive")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> locationIndicatorActive = Ref.unassigned();

    /**
     * Starts as an empty Boot, so getBootObject returns one with an unassigned boot order when the
     * JSON has no Boot member.
     */
    @JsonProperty("Boot")
    private Boot boot = new Boot();

    @JsonProperty("Bios")
    private ODataId bios;

    @JsonProperty("VirtualMedia")
    private ODataId virtualMedia;

    public Ref<PowerState> getPowerState() {
        return powerState;
    }

    public Ref<String> getBiosVersion() {
        return biosVersion;
    }

    public Ref<IndicatorLed> getIndicatorLed() {
        return indicatorLed;
    }

    public Ref<Boolean> getLocationIndicatorActive() {
        return locationIndicatorActive;
    }

    public Boot getBootObject() {
        return boot;
    }

    public ODataId getBios() {
        return bios;
    }

    public ResourceSupplier getVirtualMedia() {
        // An absent link returns null here rather than a supplier with a null URI, so callers
        // check for null before get().
        return virtualMedia == null ? null : toSupplier(virtualMedia);
    }
}
