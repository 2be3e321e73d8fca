/*
 * Maps a CMM resource, matched by the OdataTypes pattern, onto two optional Ref values: the
 * MasterCMMSummary list of CmmSummary entries and the MiddlePlane object. Both stay unassigned
 * until the payload supplies them.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

/**
 * The pattern accepts "#CMM.CMM", "#CMM.v1_2_3.CMM" or "#CMM.1.2.3.CMM".
 */
@OdataTypes("#CMM(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)CMM")
public class CmmResource extends ManageResource {
    @JsonProperty("MasterCMMSummary")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    Ref<List<CmmSummary>> masterCMMSummaries = Ref.unassigned();

    @JsonProperty("MiddlePlane")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    Ref<MiddlePlane> middlePlane = Ref.unassigned();

    public Ref<List<CmmSummary>> getMasterCMMSummary() {
        return masterCMMSummaries;
    }

    public Ref<MiddlePlane> getMiddlePlane() {
        return middlePlane;
    }
}
