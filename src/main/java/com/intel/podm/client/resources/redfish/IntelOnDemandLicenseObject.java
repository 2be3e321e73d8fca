/*
 * Reads a license object made of a plain CAPID string and a set of feature switches, each an
 * optional Boolean Ref. getFeaturesMap gathers the switches into one map keyed by
 * IntelOnDemandFeatures, while the individual getters expose each Ref directly. A switch absent
 * from the payload stays unassigned.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;
import com.velvera.ssm.redfish.processor.IntelOnDemandFeatures;

import java.util.EnumMap;
import java.util.Map;

public class IntelOnDemandLicenseObject {

    /**
     * A plain String, not a Ref, so an absent key leaves it null.
     */
    @JsonProperty("IntelCAPID")
    private String intelCAPID;

    @JsonProperty("IntelSGXenabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> intelSGXenabled = Ref.unassigned();

    @JsonProperty("IntelQATenabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> intelQATenabled = Ref.unassigned();

    @JsonProperty("IntelDLBenabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> intelDLBenabled = Ref.unassigned();

    @JsonProperty("IntelDSAenabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> intelDSAenabled = Ref.unassigned();

    @JsonProperty("IntelIAXenabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> intelIAXenabled = Ref.unassigned();

    @JsonProperty("IntelVROCenabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> intelVROCenabled = Ref.unassigned();

    /**
     * Builds a new EnumMap on each call, with an entry only for each assigned switch; a missing
     * key therefore gives no entry rather than false. For example, a payload with IntelSGXenabled
     * true and IntelQATenabled false gives {SGX=true, QAT=false}, and a payload with none of the
     * keys gives an empty map. EnumMap iterates in the enum's declaration order, not insertion
     * order.
     */
    public Map<IntelOnDemandFeatures, Boolean> getFeaturesMap() {

        Map<IntelOnDemandFeatures, Boolean> featuresMap = new EnumMap<>(IntelOnDemandFeatures.class);

        intelSGXenabled.ifAssigned(enabled -> featuresMap.put(IntelOnDemandFeatures.SGX, enabled));
        intelQATenabled.ifAssigned(enabled -> featuresMap.put(IntelOnDemandFeatures.QAT, enabled));
        intelDLBenabled.ifAssigned(enabled -> featuresMap.put(IntelOnDemandFeatures.DLB, enabled));
        intelDSAenabled.ifAssigned(enabled -> featuresMap.put(IntelOnDemandFeatures.DSA, enabled));
        intelIAXenabled.ifAssigned(enabled -> featuresMap.put(IntelOnDemandFeatures.IAX, enabled));
        intelVROCenabled.ifAssigned(enabled -> featuresMap.put(IntelOnDemandFeatures.VROC, enabled));

        return featuresMap;
    }

    public String getIntelCAPID() {
        return intelCAPID;
    }

    public Ref<Boolean> getIntelSGXenabled() {
        return intelSGXenabled;
    }

    public Ref<Boolean> getIntelQATenabled() {
        return intelQATenabled;
    }

    public Ref<Boolean> getIntelDLBenabled() {
        return intelDLBenabled;
    }

    public Ref<Boolean> getIntelDSAenabled() {
        return intelDSAenabled;
    }

    public Ref<Boolean> getIntelIAXenabled() {
        return intelIAXenabled;
    }

    public Ref<Boolean> getIntelVROCenabled() {
        return intelVROCenabled;
    }
}
