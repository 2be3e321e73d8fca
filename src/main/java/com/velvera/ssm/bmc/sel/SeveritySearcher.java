/*
 * Maps a record's sensor-event key through a table to the SeverityEnum whose name equals the
 * stored value exactly; a missing key or an unmatched value gives null.
 */
package com.velvera.ssm.bmc.sel;

import com.velvera.ssm.ipmi.SELRecordBean;

import java.util.Map;

public final class SeveritySearcher {

    private SeveritySearcher() {
    }

    public static SeverityEnum searchSeverity(Map<String, Object> mappingTable, SELRecordBean record) {
        Object severity = mappingTable.get(record.getSensorEventKey());
        for (SeverityEnum value : SeverityEnum.values()) {
            if (value.getName().equals(severity)) {
                return value;
            }
        }
        return null;
    }
}
