/*
 * Maps one storage controller entry of a Redfish Storage body through Jackson property names.
 * Plain text fields hold what was read, the status is a Ref and the protocol list is kept as
 * given. The vendor BIOS boot mode and JBOD mode sit two levels down in the nested Oem and
 * VelveraOem objects, and the getters reach through that chain. Both nested objects start as fresh
 * instances, so a body without an Oem object still yields unassigned refs rather than a null
 * chain.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.BiosBootModeType;
import com.intel.podm.common.types.Protocol;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.ArrayList;
import java.util.List;

public class StorageControllerObject {

    @JsonProperty("@odata.id")
    private String odataId;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("Manufacturer")
    private String manufacturer;

    @JsonProperty("FirmwareVersion")
    private String firmwareVersion;

    @JsonProperty("SerialNumber")
    private String serialNumber;

    @JsonProperty("Model")
    private String model;

    /**
     * A null or absent Status stays unassigned, so callers can tell a missing status from one that
     * was read.
     */
    @JsonProperty("Status")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Status> status = Ref.unassigned();

    /**
     * Starts empty, so a body without this property gives an empty list rather than null.
     */
    @JsonProperty("SupportedDeviceProtocols")
    private List<Protocol> supportedDeviceProtocols = new ArrayList<>();

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public String getOdataId() {
        return odataId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getModel() {
        return model;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public List<Protocol> getSupportedDeviceProtocols() {
        return supportedDeviceProtocols;
    }

    /**
     * Reads through oem and velveraOem; stays unassigned unless the Velvera object carries a
     * non-null BIOSBootMode.
     */
    public Ref<BiosBootModeType> getBiosBootMode() {
        return oem.velveraOem.biosBootMode;
    }

    /**
     * Kept as text, not an enum, so any JBODMode string the service sends is stored unchanged.
     */
    public Ref<String> getJbodMode() {
        return oem.velveraOem.jbodMode;
    }

    public static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem velveraOem = new VelveraOem();
    }

    public static class VelveraOem {
        @JsonProperty("BIOSBootMode")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<BiosBootModeType> biosBootMode = Ref.unassigned();

        @JsonProperty("JBODMode")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<String> jbodMode = Ref.unassigned();
    }
}
