/*
 * Reads any collection whose @odata.type fits the pattern, e.g.
 * "#ChassisCollection.ChassisCollection", taking Members as links; an absent Members keeps the
 * empty list.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;

import java.util.ArrayList;
import java.util.List;

@OdataTypes("#.*Collection(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.).*Collection")
public class MembersListResource extends ExternalServiceResourceImpl {
    @JsonProperty("Members")
    private List<ODataId> members = new ArrayList<>();

    public List<ODataId> getMembers() {
        return members;
    }
}
