/*
 * Identification values from a processor's ProcessorId object, each a string Ref. Each stays
 * unassigned when its member is absent or null, and otherwise holds the text as read.
 * ProcessorResource creates this object up front, so its getters work even when the JSON has no
 * ProcessorId.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class ProcessorIdObject {

    @JsonProperty("IdentificationRegisters")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> identificationRegisters = Ref.unassigned();

    @JsonProperty("EffectiveFamily")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> effectiveFamily = Ref.unassigned();

    @JsonProperty("EffectiveModel")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> effectiveModel = Ref.unassigned();

    @JsonProperty("Step")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> step = Ref.unassigned();

    public Ref<String> getIdentificationRegisters() {
        return identificationRegisters;
    }

    public Ref<String> getEffectiveFamily() {
        return effectiveFamily;
    }

    public Ref<String> getEffectiveModel() {
        return effectiveModel;
    }

    public Ref<String> getStep() {
        return step;
    }
}
