/*
 * Holds one Intel On Demand license entry of a processor: its CAPID string, its position index,
 * every feature it lists and the subset that is enabled. Both feature lists are copied on the way
 * in and on the way out, so no caller shares the stored list.
 */
package com.velvera.ssm.redfish.processor;

import java.util.ArrayList;
import java.util.List;

public class IntelOnDemandLicense {
    private String intelCAPID;
    private Integer capIndex;
    private List<String> capabilityFeatures;
    private List<String> enabledFeatures;

    public IntelOnDemandLicense() {
    }

    public String getIntelCAPID() {
        return this.intelCAPID;
    }

    public Integer getCapIndex() {
        return this.capIndex;
    }

    public List<String> getCapabilityFeatures() {
        return new ArrayList<>(this.capabilityFeatures);
    }

    public List<String> getEnabledFeatures() {
        return new ArrayList<>(this.enabledFeatures);
    }

    public void setIntelCAPID(final String intelCAPID) {
        this.intelCAPID = intelCAPID;
    }

    public void setCapIndex(Integer capIndex) {
        this.capIndex = capIndex;
    }

    /**
     * Copies the given list, so later changes made by the caller do not reach this object.
     */
    public void setCapabilityFeatures(List<String> capabilityFeatures) {
        this.capabilityFeatures = new ArrayList<>(capabilityFeatures);
    }

    public void setEnabledFeatures(List<String> enabledFeatures) {
        this.enabledFeatures = new ArrayList<>(enabledFeatures);
    }

}
