/*
 * Maps one firmware inventory resource from JSON: seven top-level properties become Ref fields,
 * and UFFN is read from the nested Oem object under the Velvera key. Each Ref starts unassigned
 * and is marked to be treated as unassigned when the JSON value is null, so a caller can tell a
 * missing value from a real one. Getters hand back the Ref itself, leaving that check to the
 * caller.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class FwInventoryResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("Updateable")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> updateable = Ref.unassigned();

    @JsonProperty("Version")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> version = Ref.unassigned();

    @JsonProperty("SoftwareId")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> softwareId = Ref.unassigned();

    @JsonProperty("Status")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Status> status = Ref.unassigned();

    @JsonProperty("Manufacturer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> manufacturer = Ref.unassigned();

    @JsonProperty("ReleaseDate")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> releaseDate = Ref.unassigned();

    @JsonProperty("WriteProtected")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> writeProtected = Ref.unassigned();

    /**
     * Created up front so getOem and then getSMCOem still give objects when the JSON has no Oem
     * key; UFFN then stays unassigned.
     */
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public Ref<Boolean> getUpdateable() {
        return updateable;
    }

    public Ref<String> getVersion() {
        return version;
    }

    public Ref<String> getSoftwareId() {
        return softwareId;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<String> getReleaseDate() {
        return releaseDate;
    }

    public Ref<Boolean> getWriteProtected() {
        return writeProtected;
    }

    public Oem getOem() {
        return oem;
    }

    /**
     * Only the Velvera key inside Oem is mapped here.
     */
    public static class Oem {
        @JsonProperty("Velvera")
        private SmcOem smcOem = new SmcOem();

        public SmcOem getSMCOem() {
            return smcOem;
        }
    }

    /**
     * Holds UFFN; getUFFN returns an unassigned Ref when the key is absent or null.
     */
    public static class SmcOem {
        @JsonProperty("UFFN")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<String> uffn = Ref.unassigned();

        public Ref<String> getUFFN() {
            return uffn;
        }
    }
}
