/*
 * Copies NTP time zone, enable and daylight-saving flags read from a BMC into the NTPSetting of
 * the OEM0x68 IPMI set command; the private constructor throws, so only the static method is used.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand;

public class NtpSettingConverter {

    private NtpSettingConverter() {
        throw new IllegalStateException("Utility class");
    }
    /**
     * The primary and secondary NTP servers held in NTPSettingInfo are not carried over; only
     * these four values are copied.
     */
    public static OEM0x68SetsCommand.NTPSetting convertNTPSetting(NTPSettingInfo ntpInfo) {
        OEM0x68SetsCommand.NTPSetting setting = new OEM0x68SetsCommand.NTPSetting();
        setting.setTimezone(ntpInfo.getTimezone());
        setting.setEnable(ntpInfo.isEnable());
        setting.setDaylightSaving(ntpInfo.isDaylightSaving());
        setting.setAutoDaylightSaving(ntpInfo.isAutoDayLightSaving());
        return setting;
    }
}
