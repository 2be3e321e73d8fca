package com.velvera.ssm.bmc.sel;

import com.velvera.ssm.ipmi.SELRecordBean;

public final class CheckSelUtil {

    private CheckSelUtil() {
    }

    // sensor type, event/reading type and event offset (low nibble of event data 1), in hex: "01-01-09"
    public static String getSELRecordKey(SELRecordBean record) {
        // Masking keeps each field to one byte, so a negative byte prints as two hex digits: 0xF0
        // prints as "F0", not "FFFFFFF0".
        return String.format("%02X-%02X-%02X",
                record.getSensorType() & 0xFF, record.getEventType() & 0xFF, record.getEventData1() & 0x0F);
    }

    // an asserted (not deasserted) event of warning or critical severity
    public static boolean isProblematicSELRecord(SELRecordBean record) {
        // An event direction of 0 marks an assertion.
        boolean asserted = record.getEventDir() == 0;
        return asserted && (SeverityEnum.WARNING.getName().equals(record.getSeverity())
                || SeverityEnum.CRITICAL.getName().equals(record.getSeverity()));
    }
}
