/*
 * Tests reading and clearing the system event log through GetSELEntriesCommand and
 * ClearSELCommand, and how BMCCommandProvider chooses between the regular and Legacy Redfish
 * implementations. Rack log entries become SELRecordBean values, each with a sensor event key,
 * severity, message, problem flag, three event data bytes, and 4-byte little-endian timestamps.
 * The rack's SEL is read from Systems and the CMM's from Managers. The selection test moves
 * resources between fixtures to show the legacy command refusing a host whose SEL is under
 * Systems, and the provider failing when the CMM has no Managers SEL.
 */
package com.velvera.ssm.redfish.sel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.bmc.sel.ClearSELCommand;
import com.velvera.ssm.bmc.sel.GetSELEntriesCommand;
import com.velvera.ssm.ipmi.SELRecordBean;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.log.LogServicesController;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.jupiter.api.Test;

class SelCommandsTest extends StandInTest {
    /**
     * Managers log service path; it exists on the CMM fixture and is copied onto the rack in the
     * selection test.
     */
    private static final String MANAGERS_SEL = "/redfish/v1/Managers/1/LogServices/Log1";
    private static final String SYSTEMS_ENTRIES = "/redfish/v1/Systems/1/LogServices/Log1/Entries";

    @Test
    void readsTheSelIntoRecords() throws Exception {
        List<SELRecordBean> records = read(rackConfig);
        assertEquals(2, records.size());

        SELRecordBean temperature = records.get(0);
        assertEquals(1, temperature.getRecordID());
        assertEquals("01-01-09", temperature.getSensorEventKey());
        assertEquals("Critical", temperature.getSeverity());
        assertEquals("CPU Temp: upper critical going high, assertion", temperature.getMessage());
        assertTrue(temperature.getNTPSetting().isEnable());
        assertTrue(temperature.isProblem());
        assertArrayEquals(new byte[] {0x59, 0x5A, 0x55}, eventData(temperature));
        long created = 1709287200L; // 2024-03-01T10:00:00Z; the host's NTP timezone is +08:00
        // The raw timestamp is the UTC creation time in seconds, as 4 little-endian bytes.
        assertArrayEquals(ipmiTime(created), temperature.getTimeStamp());
        // The display timestamp adds the NTP offset: +08:00 is 8 × 3600 = 28800 seconds, so it
        // holds created + 28800.
        assertArrayEquals(ipmiTime(created + 8 * 3600), temperature.getDisplayTimestamp());

        // no EventData1: the event data are the MessageId bytes; a deassertion is no problem
        SELRecordBean powerSupply = records.get(1);
        assertEquals("08-6F-01", powerSupply.getSensorEventKey());
        assertEquals("Critical", powerSupply.getSeverity());
        assertFalse(powerSupply.isProblem());
        // The (byte) casts are needed because 0xFF as an int literal is outside byte's range.
        assertArrayEquals(new byte[] {0x01, (byte) 0xFF, (byte) 0xFF}, eventData(powerSupply));
    }

    @Test
    void entriesParseWithOemBeforeMessageIdOrWithoutTheVelveraKey() throws Exception {
        // %s fills in the Oem key name. Oem comes before MessageId in this entry, so parsing must
        // not depend on field order.
        String entry = "{\"Members\":[{\"Id\":\"2\",\"Created\":\"2024-03-01T10:05:00+00:00\",\"SensorNumber\":200,"
                + "\"Oem\":{\"%s\":{\"RawEventData\":{\"EventDirAndType\":\"0xEF\",\"SensorType\":\"0x08\","
                + "\"SensorName\":\"PS1 Status\"}}},\"MessageId\":\"0x01FFFF\"}]}";
        rack.put(SYSTEMS_ENTRIES, String.format(entry, "Velvera"));
        // The event data come from MessageId 0x01FFFF, byte by byte: 0x01, 0xFF, 0xFF.
        assertArrayEquals(new byte[] {0x01, (byte) 0xFF, (byte) 0xFF}, eventData(read(rackConfig).get(0)));

        rack.put(SYSTEMS_ENTRIES, String.format(entry, "Other"));
        LogServicesController controller = controller(LogServicesController.class, rackConfig);
        // Points the controller at the Systems log service, where the rewritten entries are.
        controller.setLogServiceSource("Systems");
        // Under an Oem key other than the expected one, getOem is null instead of the parse
        // failing.
        assertNull(controller.getLogEntries().get(0).getOem());
    }

    @Test
    void clearingEmptiesTheSel() throws Exception {
        BMCCommandProvider.get().createCommand(rackConfig, ClearSELCommand.class).clearSEL();
        // After clearing, a fresh read returns an empty list rather than failing.
        assertTrue(read(rackConfig).isEmpty());
    }

    @Test
    void legacyCommandsExecuteOnlyWhereTheSelIsUnderManagersOnly() throws Exception {
        BMCCommandProvider provider = BMCCommandProvider.get();
        // Exact class checks: the rack gets the regular commands and the CMM gets the Legacy ones.
        assertEquals(RedfishGetSELEntriesCommand.class, provider.createCommand(rackConfig, GetSELEntriesCommand.class).getClass());
        assertEquals(RedfishClearSELCommand.class, provider.createCommand(rackConfig, ClearSELCommand.class).getClass());
        assertEquals(RedfishGetSELEntriesCommandLegacy.class, provider.createCommand(cmmConfig, GetSELEntriesCommand.class).getClass());
        assertEquals(RedfishClearSELCommandLegacy.class, provider.createCommand(cmmConfig, ClearSELCommand.class).getClass());

        // Copying the CMM's Managers log service onto the rack gives the rack one there too.
        // canExecute still rejects the rack and records why in the ErrorCollector.
        rack.put(MANAGERS_SEL, cmm.get(MANAGERS_SEL));
        // Built directly instead of through the provider, so canExecute can be called and its
        // error read.
        RedfishClearSELCommandLegacy legacy = new RedfishClearSELCommandLegacy();
        legacy.setBmcConfig(rackConfig);
        ErrorCollector errors = new ErrorCollector();
        assertFalse(legacy.canExecute(errors));
        assertTrue(errors.getErrors().get(0).contains("keeps its SEL under Systems"), errors.getErrors().toString());

        // Without the Managers log service the CMM gets no clear command at all, so createCommand
        // throws.
        cmm.remove(MANAGERS_SEL);
        assertThrows(BMCCommandRequestException.class, () -> provider.createCommand(cmmConfig, ClearSELCommand.class));
    }

    /**
     * Creates a new command on each call, so every read sees the fixture's current log entries.
     */
    private static List<SELRecordBean> read(BmcInterfaceConfig config) throws Exception {
        return BMCCommandProvider.get().createCommand(config, GetSELEntriesCommand.class).getSELEntries();
    }

    private static byte[] eventData(SELRecordBean record) {
        // Gathers the three event data bytes in order so they can be compared as one array.
        return new byte[] {record.getEventData1(), record.getEventData2(), record.getEventData3()};
    }

    private static byte[] ipmiTime(long seconds) {
        // Casts to int and writes the 4 bytes least significant first, the layout the record's
        // timestamps are compared against. Seconds beyond the int range would wrap.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) seconds).array();
    }
}
