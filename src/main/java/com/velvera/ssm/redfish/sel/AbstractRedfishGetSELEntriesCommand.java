/*
 * Reads SEL entries from a BMC's Redfish log service and converts each log entry into an
 * SELRecordBean, mostly by copying OEM event fields. Subclasses choose how the shared log services
 * controller is configured through setupLogServicesController, which runs when the controller is
 * first created. getSELEntries fetches the NTP setting once through a separate BMC command and
 * attaches it to every record it builds. Redfish request failures are turned into
 * BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.sel;

import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.velvera.ipmi.ByteUtility;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.sel.CheckSelUtil;
import com.velvera.ssm.bmc.sel.GetSELEntriesCommand;
import com.velvera.ssm.bmc.sel.SeverityEnum;
import com.velvera.ssm.bmc.sel.SeveritySearcher;
import com.velvera.ssm.bmc.utilities.DateUtil;
import com.velvera.ssm.ipmi.SELRecordBean;
import com.velvera.ssm.ipmi.SELSeverityProvider;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServicesController;
import com.velvera.ssm.redfish.oem.NtpSettingConverter;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class AbstractRedfishGetSELEntriesCommand extends AbstractRedfishCommand implements GetSELEntriesCommand {

    /**
     * Read once when the class loads and shared by all instances for severity lookup.
     */
    private static Map<String, Object> SEVERITY_MAPPING_TABLE = SELSeverityProvider.getFilterProvider().getSelConfigItemMappingTable();

    /**
     * Created on first use and cached per command instance.
     */
    private LogServicesController logServicesController;

    protected LogServicesController getLogServicesController() {
        if (logServicesController != null) {
            return logServicesController;
        }

        // The subclass setup runs only on this first creation. Later calls return the cached
        // controller without configuring it again.
        logServicesController = resourceCtrlProvider.provide(LogServicesController.class, bmcConfig);
        setupLogServicesController(logServicesController);
        return logServicesController;
    }

    protected abstract void setupLogServicesController(LogServicesController logServicesController);

    private void setupSeverity(SELRecordBean recordBean) {
        SeverityEnum severity = SeveritySearcher.searchSeverity(SEVERITY_MAPPING_TABLE, recordBean);
        // When no severity matches, the record's severity is left untouched.
        if (severity != null) {
            recordBean.setSeverity(severity.getName());
        }
    }

    private SELRecordBean setupSELRecordBean(LogEntryObject logEntryObj, OEM0x68SetsCommand.NTPSetting ntpSetting) {
        SELRecordBean selRecord = new SELRecordBean();
        // The log entry Id must be a decimal integer string. Otherwise Integer.parseInt throws
        // NumberFormatException, which getSELEntries does not catch.
        selRecord.setRecordID(Integer.parseInt(logEntryObj.getId()));
        selRecord.setEventData1(logEntryObj.getOemEventData1());
        selRecord.setEventData2(logEntryObj.getOemEventData2());
        selRecord.setEventData3(logEntryObj.getOemEventData3());
        selRecord.setSensorType(logEntryObj.getOemSensorTypeCode());
        // Low 7 bits hold the event type, the high bit the event direction
        selRecord.setEventType((byte) (logEntryObj.getOemEventDirAndType() & 0x7F));
        // Masking with ~0x7F keeps only the high bit after the byte cast, so the direction is
        // stored unshifted. Example: 0x81 gives type 0x01 and direction 0x80.
        selRecord.setEventDir((byte) (logEntryObj.getOemEventDirAndType() & ~0x7F));
        selRecord.setSensorNumber(logEntryObj.getSensorNumber().byteValue());
        selRecord.setSensorName(logEntryObj.getSensorName());

        // The key, severity and problem flag are all computed from the record itself, so they come
        // after the event fields above are filled in.
        String key = CheckSelUtil.getSELRecordKey(selRecord);
        selRecord.setSensorEventKey(key);

        setupSeverity(selRecord);
        // The Created time becomes epoch seconds for the raw 4-byte timestamp below.
        long timestamp = logEntryObj.getCreated().toEpochSecond();

        if (CheckSelUtil.isProblematicSELRecord(selRecord)) {
            selRecord.markAsProblem();
        }
        byte[] timestampBytes = new byte[4];
        // The epoch seconds are packed into the four bytes starting at offset 0.
        ByteUtility.longTo4Bytes(timestampBytes, 0, timestamp);
        selRecord.setTimeStamp(timestampBytes);

        selRecord.setSensorStr(logEntryObj.getSensorType());
        selRecord.setMessage(logEntryObj.getMessage());
        selRecord.setNTPSetting(ntpSetting);
        // Must follow setNTPSetting, because setupDisplayTimestamp reads the setting back from the
        // record.
        setupDisplayTimestamp(selRecord, logEntryObj);

        return selRecord;
    }

    @Override
    public List<SELRecordBean> getSELEntries() throws BMCCommandRequestException {
        try {
            LogServicesController controller = getLogServicesController();

            // One NTP query per call; the converted setting is shared by every record built below.
            GetNTPSettingCommand ntpSettingCmd =
                    BMCCommandProvider.get().createCommand(bmcConfig, GetNTPSettingCommand.class);

            OEM0x68SetsCommand.NTPSetting ntpSetting =
                    NtpSettingConverter.convertNTPSetting(ntpSettingCmd.getNTPSetting());

            // Each log entry maps to exactly one record, in the order the controller returns them.
            return controller.getLogEntries().stream().map(logEntry -> setupSELRecordBean(logEntry, ntpSetting)).collect(Collectors.toList());
        } catch (ResourceRequestException e) {
            // Only ResourceRequestException is mapped. Other runtime exceptions, such as a failed
            // Id parse, propagate unchanged.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }

    }

    private void setupDisplayTimestamp(SELRecordBean selRecord, LogEntryObject logEntryObj) {
        // The display timestamp is derived from the Created time together with the record's NTP
        // setting, separately from the raw epoch-second field.
        byte[] timestampBytes = DateUtil.convertTimestamp(logEntryObj.getCreated(), selRecord.getNTPSetting());
        selRecord.setDisplayTimestamp(timestampBytes);
    }
}
