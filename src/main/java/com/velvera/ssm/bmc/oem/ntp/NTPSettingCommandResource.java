/*
 * Jackson request body for NTP updates with four optional properties: NTPEnable,
 * DaylightSavingTime, PrimaryNTPServer and SecondaryNTPServer. Each field is left out of the JSON
 * while null, so a partial update sends only the fields that were set, and the Boolean wrappers
 * let false be told apart from unset.
 */
package com.velvera.ssm.bmc.oem.ntp;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NTPSettingCommandResource {

    @JsonProperty("NTPEnable")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean ntpEnable;

    @JsonProperty("DaylightSavingTime")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean daylightSavingTime;

    @JsonProperty("PrimaryNTPServer")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String primaryNtpServer;

    @JsonProperty("SecondaryNTPServer")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String secondaryNtpServer;

    public void setNtpEnable(Boolean ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public void setDaylightSavingTime(Boolean daylightSavingTime) {
        this.daylightSavingTime = daylightSavingTime;
    }

    public void setPrimaryNtpServer(String primaryNtpServer) {
        this.primaryNtpServer = primaryNtpServer;
    }

    public void setSecondaryNtpServer(String secondaryNtpServer) {
        this.secondaryNtpServer = secondaryNtpServer;
    }
}
