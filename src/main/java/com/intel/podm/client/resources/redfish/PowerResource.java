/*
 * Power resource made of three embedded arrays, each an empty list when the JSON omits it. Power
 * controls are wrapped in suppliers that return the item already read, while voltages and power
 * supplies are returned as the stored lists.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@OdataTypes("#Power(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Power")
public class PowerResource extends ExternalServiceResourceImpl {

    // PowerControl items are embedded: their @odata.id points into this resource ("...Power#/PowerControl/0")
    @JsonProperty("PowerControl")
    private List<PowerControlItem> powerControls = new ArrayList<>();

    @JsonProperty("Voltages")
    private List<VoltageItem> voltages = new ArrayList<>();

    @JsonProperty("PowerSupplies")
    private List<PowerSupplyItem> powerSupplies = new ArrayList<>();

    public Iterable<ResourceSupplier> getPowerControls() {
        // The overridden get() returns the item and makes no request, so the null client is never
        // used; getUri() still reports the item's own link.
        return powerControls.stream().map(item -> new ResourceSupplier(null, item.getUri()) {
            @Override
            public ExternalServiceResource get() {
                return item;
            }
        }).collect(Collectors.toList());
    }

    public List<VoltageItem> getVoltagesList() {
        // The stored list itself is returned, so a caller's changes show in this resource.
        return voltages;
    }

    public List<PowerSupplyItem> getPowerSuppliesList() {
        return powerSupplies;
    }
}
