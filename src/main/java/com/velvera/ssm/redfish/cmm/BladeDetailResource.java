/*
 * Jackson-read details of one blade: its location, board model and presence state.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class BladeDetailResource extends ExternalServiceResourceImpl {

    /**
     * The Ref fields start as Ref.unassigned(), so a key missing from the reply leaves them
     * unassigned rather than null.
     */
    @JsonProperty("Location")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> location = Ref.unassigned();

    @JsonProperty("BoardModel")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> boardModel = Ref.unassigned();

    /**
     * State is a plain field, so it is null when the key is absent.
     */
    @JsonProperty("State")
    private BladeState state;

    public Ref<String> getLocation() {
        return location;
    }

    public Ref<String> getBoardModel() {
        return boardModel;
    }

    public BladeState getState() {
        return state;
    }
}
