/*
 * Maps a Redfish Storage body. Its controllers are embedded objects, while drives and volumes are
 * links that the inherited helpers turn into resource suppliers for later reads.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

import java.util.ArrayList;
import java.util.List;

public class StorageResource extends ExternalServiceResourceImpl {

    /**
     * Has no default, so this is null when the body has no StorageControllers property.
     */
    @JsonProperty("StorageControllers")
    private List<StorageControllerObject> storageControllers;

    @JsonProperty("Drives")
    private List<ODataId> drives = new ArrayList<>();

    @JsonProperty("Volumes")
    private ODataId volumes;

    public List<StorageControllerObject> getStorageControllerObjects() {
        return storageControllers;
    }

    public Iterable<ResourceSupplier> getDrives() throws WebClientRequestException {
        return toSuppliers(drives);
    }

    /**
     * Volumes is a single link to a collection, not a list of links; with no link the method
     * returns null instead of an empty iterable.
     */
    public Iterable<ResourceSupplier> getVolumes() throws WebClientRequestException {
        return volumes == null ? null : processMembersListResource(volumes);
    }
}
