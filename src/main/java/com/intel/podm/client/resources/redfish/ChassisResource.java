/*
 * Chassis resource holding physical security, the Blade link, and a board ID and GUID that a
 * setter takes out of the JSON Oem object rather than binding them to fields.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.redfish.chassis.PhysicalSecurity;

@OdataTypes("#Chassis(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Chassis")
public class ChassisResource extends ManageResource {

    @JsonProperty("PhysicalSecurity")
    private PhysicalSecurity physicalSecurity;

    @JsonProperty("Blade")
    private ODataId blade;

    /**
     * Set only by setOem, so it stays unassigned when Oem is absent or has no non-null BoardID.
     */
    private Ref<String> boardId = Ref.unassigned();

    private Ref<String> guid = Ref.unassigned();

    public PhysicalSecurity getPhysicalSecurity() {
        return physicalSecurity;
    }

    public ODataId getBlade() {
        return blade;
    }

    public Ref<String> getBoardId() {
        return boardId;
    }

    public Ref<String> getGUID() {
        return guid;
    }

    @JsonProperty("Oem")
    private void setOem(JsonNode oem) {
        // path() returns a missing node instead of null, so when the inner section is absent both
        // hasNonNull checks are false and nothing is set.
        JsonNode velvera = oem.path("Velvera");
        if (velvera.hasNonNull("BoardID")) {
            boardId = Ref.of(velvera.get("BoardID").asText());
        }
        if (velvera.hasNonNull("GUID")) {
            guid = Ref.of(velvera.get("GUID").asText());
        }
    }
}
