/*
 * Helper for NTP-related IPMI writes that shifts a UTC instant by the configured timezone before
 * packing it into bytes.
 */
package com.velvera.ssm.bmc.utilities;

import com.velvera.ipmi.ByteUtility;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class DateUtil {

    private DateUtil() {
    }

    // seconds of the local time in the NTP timezone ("+08:00", "-05:00", "00:00"), as a 4-byte IPMI timestamp
    public static byte[] convertTimestamp(OffsetDateTime dateTime, OEM0x68SetsCommand.NTPSetting ntpSetting) {
        String timezone = ntpSetting.getTimezone();
        // A bare "08:00" gets a leading "+" because ZoneOffset.of needs a sign; unparsable text
        // throws DateTimeException.
        ZoneOffset offset = ZoneOffset.of(timezone.startsWith("+") || timezone.startsWith("-") ? timezone : "+" + timezone);
        byte[] timestamp = new byte[4];
        // Adds the offset to epoch seconds, e.g. 100,000 at "+08:00" gives 100,000 + 28,800 =
        // 128,800 before packing.
        ByteUtility.longTo4Bytes(timestamp, 0, dateTime.toEpochSecond() + offset.getTotalSeconds());
        return timestamp;
    }
}
