/*
 * Request body listing update Targets and InstallOptions. Both lists start empty, so an untouched
 * instance serializes as two empty arrays, and each add call appends without removing duplicates.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SmcUpdateServiceParameters {

    @JsonProperty("Targets")
    private List<String> targets = new ArrayList<>();

    @JsonProperty("InstallOptions")
    private List<String> installOptions = new ArrayList<>();

    public void addTarget(String target) {
        this.targets.add(target);
    }

    public void addInstallOptions(String installOption) {
        this.installOptions.add(installOption);
    }
}
