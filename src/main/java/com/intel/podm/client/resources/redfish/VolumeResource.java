/*
 * Maps a Redfish Volume body. Capacity, RAID type, volume type and block size are Refs that stay
 * unassigned when null or absent. The drives backing the volume come from the Links object and
 * become resource suppliers. The odata id is not read from the body but taken from the URI the
 * resource was fetched from.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.RaidType;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.VolumeType;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.ArrayList;
import java.util.List;

@OdataTypes("#Volume(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Volume")
public class VolumeResource extends ExternalServiceResourceImpl {

    /**
     * Long because byte counts pass the int range; 4 TiB, for example, is 4398046511104 bytes.
     */
    @JsonProperty("CapacityBytes")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Long> capacityBytes = Ref.unassigned();

    @JsonProperty("RAIDType")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<RaidType> raidType = Ref.unassigned();

    @JsonProperty("VolumeType")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<VolumeType> volumeType = Ref.unassigned();

    @JsonProperty("BlockSizeBytes")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> blockSizeBytes = Ref.unassigned();

    @JsonProperty("Links")
    private Links links = new Links();

    public String getOdataId() {
        return getUri().toString();
    }

    public Ref<Long> getCapacityBytes() {
        return capacityBytes;
    }

    public Ref<RaidType> getRaidType() {
        return raidType;
    }

    public Ref<VolumeType> getVolumeType() {
        return volumeType;
    }

    public Ref<Integer> getBlockSizeBytes() {
        return blockSizeBytes;
    }

    /**
     * Drive links sit under Links here, not at the top level as in StorageResource; an absent
     * Links or Drives passes an empty list on to toSuppliers.
     */
    public Iterable<ResourceSupplier> getDrives() {
        return toSuppliers(links.drives);
    }

    public static class Links {
        @JsonProperty("Drives")
        private List<ODataId> drives = new ArrayList<>();
    }
}
