/*
 * Builds the JSON body of a firmware update request: a list of target URIs, an optional apply
 * time, and an Oem block nested as Oem.Velvera that holds a backup-image flag and preserve-option
 * names. Callers fill it through the add and set methods, and Jackson then writes the annotated
 * fields under their Redfish property names. The nested Oem and VelveraOem holders are private, so
 * the flag and the options are reached only through this class.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters for a firmware update request.
 */
public class OriUpdateParameters {

    @JsonProperty("Targets")
    private List<String> targets = new ArrayList<>();

    /**
     * Stays null until setOperationApplyTime is called.
     */
    @JsonProperty("@Redfish.OperationApplyTime")
    private String operationApplyTime;

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public void addTarget(String target) {
        this.targets.add(target);
    }

    public void setOperationApplyTime(String operationApplyTime) {
        this.operationApplyTime = operationApplyTime;
    }

    public void setBackupImg(boolean isBackup) {
        this.oem.smcOem.backupImg = isBackup;
    }

    /**
     * Ignored by Jackson so the flag is written only inside Oem.Velvera and not again as a
     * top-level property; returns null until setBackupImg is called.
     */
    @JsonIgnore
    public Boolean getBackupImg() {
        return this.oem.smcOem.backupImg;
    }

    /**
     * Appends each option's argument name in call order, keeping duplicates; a call with no
     * arguments changes nothing. Example: BiosPreserveOption.NVRAM adds the string NVRAM.
     */
    public void addPreserveOptions(PreserveOption... options) {
        for (PreserveOption opt : options) {
            this.oem.smcOem.preserveOptions.add(opt.getArgName());
        }
    }

    public List<String> getTargets() {
        return this.targets;
    }

    public String getOperationApplyTime() {
        return this.operationApplyTime;
    }


    private static class Oem {

        @JsonProperty("Velvera")
        private VelveraOem smcOem = new VelveraOem();

    }

    private static class VelveraOem {

        @JsonProperty("BackupImg")
        private Boolean backupImg;

        @JsonProperty("PreserveOptions")
        private List<String> preserveOptions = new ArrayList<>();

    }

    /**
     * Lets the BIOS and BMC option enums share addPreserveOptions; the returned name is the string
     * that goes into PreserveOptions.
     */
    public interface PreserveOption {
        String getArgName();
    }

    public static enum BiosPreserveOption implements PreserveOption {
        NONE,
        NVRAM,
        SMBIOS;

        @Override
        public String getArgName() {
            return name();
        }
    }

    public static enum BmcPreserveOption implements PreserveOption {
        NONE,
        CFG,
        SDR,
        SSL;

        @Override
        public String getArgName() {
            return name();
        }
    }
}
