/*
 * Processor resource: socket, manufacturer, model, speed, core and thread counts and status are
 * Refs that stay unassigned when absent or null. ProcessorId is an embedded object created up
 * front. Two more values, an on-demand support flag and a license list, come from a section nested
 * inside the JSON Oem object.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

public class ProcessorResource extends ExternalServiceResourceImpl {

    @JsonProperty("Socket")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> socket = Ref.unassigned();

    @JsonProperty("Manufacturer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> manufacturer = Ref.unassigned();

    @JsonProperty("Model")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> model = Ref.unassigned();

    @JsonProperty("OperatingSpeedMHz")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> operatingSpeedMHz = Ref.unassigned();

    @JsonProperty("TotalCores")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> totalCores = Ref.unassigned();

    @JsonProperty("TotalThreads")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> totalThreads = Ref.unassigned();

    /**
     * Created up front so getProcessorId returns an object of unassigned Refs when the JSON has no
     * ProcessorId.
     */
    @JsonProperty("ProcessorId")
    private ProcessorIdObject processorId = new ProcessorIdObject();

    /**
     * Status is wrapped in a Ref, so a missing status reads as unassigned rather than as null.
     */
    @JsonProperty("Status")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Status> status = Ref.unassigned();

    /**
     * Created up front with its nested object, so the two Oem getters return unassigned Refs when
     * the JSON has no Oem.
     */
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public Ref<String> getSocket() {
        return socket;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<String> getModel() {
        return model;
    }

    public Ref<Integer> getOperatingSpeedMHz() {
        return operatingSpeedMHz;
    }

    public Ref<Integer> getTotalCores() {
        return totalCores;
    }

    public Ref<Integer> getTotalThreads() {
        return totalThreads;
    }

    public ProcessorIdObject getProcessorId() {
        return processorId;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public Ref<Boolean> getIntelOnDemandSupported() {
        return oem.velveraOem.intelOnDemandSupported;
    }

    /**
     * WHEN_NULL only: an empty license array gives a Ref of an empty list, unlike member lists
     * that also treat [] as unassigned.
     */
    public Ref<List<IntelOnDemandLicenseObject>> getIntelLicense() {
        return oem.velveraOem.intelLicense;
    }

    public static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem velveraOem = new VelveraOem();
    }

    /**
     * Holds the on-demand values; each Ref starts unassigned and changes only when the JSON gives
     * a non-null value.
     */
    public static class VelveraOem {
        @JsonProperty("IntelOnDemandSupported")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<Boolean> intelOnDemandSupported = Ref.unassigned();

        @JsonProperty("IntelLicense")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<List<IntelOnDemandLicenseObject>> intelLicense = Ref.unassigned();
    }
}
