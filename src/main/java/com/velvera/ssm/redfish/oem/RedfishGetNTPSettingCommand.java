/*
 * Reads a BMC's NTP settings over Redfish and returns them as an NTPSettingInfo. getNTPSetting
 * takes the NTP resource and the current date-time from the manager controller. It picks one of
 * two ways to read the enable flag. Both ways then share createNTPSetting for the daylight-saving
 * flags, the servers and the time zone. Redfish request errors are mapped to BMC command errors.
 */
package com.velvera.ssm.redfish.oem;

import com.intel.podm.client.resources.redfish.NTPResource;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Objects;

@Order(1)
public class RedfishGetNTPSettingCommand extends AbstractRedfishCommand implements GetNTPSettingCommand {

    private static final String NTP = "NTP";

    @Override
    public NTPSettingInfo getNTPSetting() throws BMCCommandRequestException {
        try {
            ManagerResourceController controller = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
            NTPResource ntpResource = controller.getNTPResource();
            ZonedDateTime zonedDateTime = controller.getDateTime();
            // A missing date-time fails here with a NullPointerException, which the catch below
            // does not map.
            Objects.requireNonNull(zonedDateTime, "zonedDateTime must not be null.");

            return (isCMM(ntpResource)) ? convertCMM(ntpResource, zonedDateTime) : convert(ntpResource, zonedDateTime);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Any assigned TimeUpdateMode selects the CMM path; otherwise NTPEnable is read.
     */
    private static boolean isCMM(NTPResource ntpResource) {
        return ntpResource.getTimeUpdateMode().isAssigned();
    }

    private static NTPSettingInfo convertCMM(NTPResource ntpResource, ZonedDateTime zonedDateTime) {
        NTPSettingInfo ntpInfo = new NTPSettingInfo();

        String timeUpdateMode = ntpResource.getTimeUpdateMode().get();
        // NTP is enabled only when the mode text is exactly "NTP"; any other assigned mode gives
        // false.
        boolean isNTP = NTP.equals(timeUpdateMode);
        ntpInfo.setEnable(isNTP);

        return createNTPSetting(ntpResource, zonedDateTime, ntpInfo);
    }

    private static NTPSettingInfo convert(NTPResource ntpResource, ZonedDateTime zonedDateTime) {
        NTPSettingInfo ntpInfo = new NTPSettingInfo();

        ntpInfo.setEnable(ntpResource.getNTPEnable().get());

        return createNTPSetting(ntpResource, zonedDateTime, ntpInfo);
    }

    private static NTPSettingInfo createNTPSetting(NTPResource ntpResource, ZonedDateTime zonedDateTime, NTPSettingInfo ntpInfo) {
        // The daylight-saving flags are set only when the resource assigns them; otherwise they
        // keep NTPSettingInfo's defaults.
        if (ntpResource.getAutoDaylightSaving().isAssigned()) {
            ntpInfo.setAutoDayLightSaving(ntpResource.getAutoDaylightSaving().get());
        }
        if (ntpResource.getDaylightSavingTime().isAssigned()) {
            ntpInfo.setDaylightSaving(ntpResource.getDaylightSavingTime().get());
        }
        // The server names are read with get() without an isAssigned check, unlike the flags
        // above.
        ntpInfo.setPrimaryNTPServer(ntpResource.getPrimaryNTPServer().get());
        ntpInfo.setSecondaryNTPServer(ntpResource.getSecondaryNTPServer().get());

        // The time zone comes from the manager's current offset, not from the NTP resource. An
        // offset of +08:00 gives "+08:00". UTC prints as "Z", so it is replaced with "00:00" to
        // keep the hours:minutes form.
        String zoneString = zonedDateTime.getOffset().toString();
        if( zoneString.equals(ZoneOffset.UTC.toString())) {
            zoneString = "00:00";
        }
        ntpInfo.setTimezone(zoneString);

        return ntpInfo;
    }
}
