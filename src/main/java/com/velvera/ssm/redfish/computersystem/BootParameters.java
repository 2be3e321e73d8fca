/*
 * Collects optional boot settings into one nested Boot object that Jackson writes under the "Boot"
 * key. Each setter fills one field of that same Boot instance, and any field left unset is dropped
 * when serialized.
 */
package com.velvera.ssm.redfish.computersystem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.BootSourceMode;
import com.intel.podm.common.types.BootSourceState;
import com.intel.podm.common.types.BootSourceType;

/**
 * PATCH body of Systems/1 holding only the boot properties that are set.
 */
public class BootParameters {
    /**
     * Created once and final, so calls on one instance all fill the same Boot; the key itself is
     * always non-null, so with nothing set it serializes as an empty object.
     */
    @JsonProperty("Boot")
    private final Boot boot = new Boot();

    public void setBootSourceOverrideEnabled(BootSourceState bootSourceOverrideEnabled) {
        boot.bootSourceOverrideEnabled = bootSourceOverrideEnabled;
    }

    public void setBootSourceOverrideMode(BootSourceMode bootSourceOverrideMode) {
        boot.bootSourceOverrideMode = bootSourceOverrideMode;
    }

    public void setBootSourceOverrideTarget(BootSourceType bootSourceOverrideTarget) {
        boot.bootSourceOverrideTarget = bootSourceOverrideTarget;
    }

    /**
     * Passed through as given; nothing checks the text.
     */
    public void setBootNext(String bootNext) {
        boot.bootNext = bootNext;
    }

    /**
     * Applies to the fields inside Boot, which is why unset properties vanish while the outer
     * "Boot" key stays.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    static class Boot {
        @JsonProperty("BootSourceOverrideEnabled")
        private BootSourceState bootSourceOverrideEnabled;

        @JsonProperty("BootSourceOverrideMode")
        private BootSourceMode bootSourceOverrideMode;

        @JsonProperty("BootSourceOverrideTarget")
        private BootSourceType bootSourceOverrideTarget;

        @JsonProperty("BootNext")
        private String bootNext;
    }
}
