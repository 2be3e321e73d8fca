/*
 * Drive resource whose standard fields and three error counters are Refs, unassigned until the
 * JSON gives a non-null value. The counters sit two levels down inside the JSON Oem object and are
 * mapped through two nested classes. Both are created up front, so the counter getters reach
 * unassigned Refs when the JSON has no Oem at all.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.MediaType;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.math.BigDecimal;

@OdataTypes("#Drive(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Drive")
public class DriveResource extends ExternalServiceResourceImpl {

    @JsonProperty("Revision")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> revision = Ref.unassigned();

    /**
     * BigDecimal keeps the JSON number as written, e.g. 6.0 stays 6.0 with no binary rounding.
     */
    @JsonProperty("CapableSpeedGbs")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<BigDecimal> capableSpeedGbs = Ref.unassigned();

    @JsonProperty("MediaType")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<MediaType> mediaType = Ref.unassigned();

    @JsonProperty("Model")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> model = Ref.unassigned();

    @JsonProperty("SerialNumber")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> serialNumber = Ref.unassigned();

    /**
     * Long because sizes above 2147483647 bytes, about 2 GiB, overflow an int.
     */
    @JsonProperty("CapacityBytes")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Long> capacityBytes = Ref.unassigned();

    @JsonProperty("Manufacturer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> manufacturer = Ref.unassigned();

    /**
     * An explicit "Oem": null replaces this object with null, and the counter getters then throw
     * NullPointerException.
     */
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public String getOdataId() {
        // Needs the @odata.id to have been read; with no URI, getUri() is null and this throws
        // NullPointerException.
        return getUri().toString();
    }

    public Ref<String> getRevision() {
        return revision;
    }

    public Ref<BigDecimal> getCapableSpeedGbs() {
        return capableSpeedGbs;
    }

    public Ref<MediaType> getMediaType() {
        return mediaType;
    }

    public Ref<String> getModel() {
        return model;
    }

    public Ref<String> getSerialNumber() {
        return serialNumber;
    }

    public Ref<Long> getCapacityBytes() {
        return capacityBytes;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<Integer> getOtherErrCount() {
        // Reads through both nested objects; unassigned unless the JSON has the whole path down to
        // a non-null OtherErrCount.
        return oem.velveraOem.otherErrCount;
    }

    public Ref<Integer> getPredFailCount() {
        return oem.velveraOem.predFailCount;
    }

    public Ref<Integer> getMediaErrCount() {
        return oem.velveraOem.mediaErrCount;
    }

    public static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem velveraOem = new VelveraOem();
    }

    /**
     * Each counter is an Integer Ref with WHEN_NULL only, so a reported 0 is kept as Ref.of(0),
     * distinct from unassigned.
     */
    public static class VelveraOem {
        @JsonProperty("OtherErrCount")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<Integer> otherErrCount = Ref.unassigned();

        @JsonProperty("PredFailCount")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<Integer> predFailCount = Ref.unassigned();

        @JsonProperty("MediaErrCount")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<Integer> mediaErrCount = Ref.unassigned();
    }
}
