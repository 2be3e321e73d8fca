package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

import java.util.ArrayList;
import java.util.List;

@OdataTypes("#Power(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Power")
public class PowerResource extends ExternalServiceResourceImpl {

    @JsonProperty("PowerControl")
    private List<ODataId> powerControls = new ArrayList<>();

    @JsonProperty("Voltages")
    private List<VoltageItem> voltages = new ArrayList<>();

    @JsonProperty("PowerSupplies")
    private List<PowerSupplyItem> powerSupplies = new ArrayList<>();

    public Iterable<ResourceSupplier> getPowerControls() {
        return toSuppliers(powerControls);
    }

    public List<VoltageItem> getVoltagesList() {
        return voltages;
    }

    public List<PowerSupplyItem> getPowerSuppliesList() {
        return powerSupplies;
    }
}
