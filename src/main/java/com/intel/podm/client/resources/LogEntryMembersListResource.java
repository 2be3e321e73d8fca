/*
 * Collection resource whose Members are full log entry objects rather than links; an absent, null
 * or empty Members array leaves getMembers unassigned, so a Ref holding a value has at least one
 * entry.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

public class LogEntryMembersListResource extends ExternalServiceResourceImpl {
    @JsonProperty("Members")
    @AsUnassigned({AsUnassigned.Strategy.WHEN_NULL, AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION})
    private Ref<List<LogEntryObject>> members = Ref.unassigned();

    public Ref<List<LogEntryObject>> getMembers() {
        return members;
    }
}
