/*
 * Boot settings of a system; BootOrder stays unassigned when absent or null, while an empty array
 * gives a Ref of an empty list.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

public class Boot {
    @JsonProperty("BootOrder")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<List<String>> bootOrder = Ref.unassigned();

    public Ref<List<String>> getBootOrder() {
        return bootOrder;
    }
}
