/*
 * Holds one log entry parsed by Jackson and decodes its Oem block into two optional extensions.
 * setOem looks up a nested OEM node. An Interface key there fills an SmcLogEntryExt, and a
 * RawEventData node becomes an EventDataExt. When RawEventData lacks EventData1, the three
 * event-data bytes come from MessageId instead, so setOem and setMessageId share
 * pendingRawEventData to handle MessageId arriving after Oem.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.intel.podm.common.types.EventSeverity;
import com.intel.podm.common.types.LogEntryType;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.redfish.IgnoreAutomaticOem;
import com.velvera.ssm.common.ByteUtil;
import com.velvera.ssm.exception.UnhandledException;

import java.net.URI;
import java.time.OffsetDateTime;
import java.util.List;

public class LogEntryObject {

    @JsonProperty("@odata.id")
    private URI oDataId;

    @JsonProperty("Id")
    private String id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Severity")
    private EventSeverity severity;

    @JsonProperty("EntryType")
    private LogEntryType entryType;

    @JsonProperty("Created")
    private OffsetDateTime created;

    @JsonProperty("OemRecordFormat")
    private String oemRecordFormat;

    @JsonProperty("EntryCode")
    private String entryCode;

    @JsonProperty("SensorType")
    private Ref<String> sensorType = Ref.unassigned();

    @JsonProperty("OemSensorType")
    private Ref<String> oemSensorType = Ref.unassigned();

    @JsonProperty("SensorNumber")
    private Integer sensorNumber;

    @JsonProperty("Message")
    private String message;

    @JsonProperty("MessageId")
    private String messageId;

    /**
     * Holds a RawEventData node that could not be decoded yet because MessageId was still null. It
     * is not bound to any JSON key.
     */
    private JsonNode pendingRawEventData;

    @JsonProperty("MessageArgs")
    private List<String> messageArgs;

    /**
     * Filled only by setupEventDataExt or setEventDataExt. It stays null when the payload has no
     * RawEventData, or while decoding still waits for MessageId.
     */
    @IgnoreAutomaticOem
    private EventDataExt eventDataExt;

    /**
     * Created only when the OEM node has an Interface key.
     */
    @IgnoreAutomaticOem
    private SmcLogEntryExt smcLogEntryExt;

    public URI getoDataId() {
        return oDataId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EventSeverity getSeverity() {
        return severity;
    }

    public LogEntryType getEntryType() {
        return entryType;
    }

    public OffsetDateTime getCreated() {
        return created;
    }

    public String getOemRecordFormat() {
        return oemRecordFormat;
    }

    public String getEntryCode() {
        return entryCode;
    }

    /**
     * Returns OemSensorType when it is assigned, otherwise SensorType, and the empty string when
     * neither key was present.
     */
    public String getSensorType() {
        if (oemSensorType.isAssigned()) {
            return oemSensorType.get();
        }
        if (sensorType.isAssigned()) {
            return sensorType.get();
        }
        return "";
    }

    public Integer getSensorNumber() {
        return sensorNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public List<String> getMessageArgs() {
        return messageArgs;
    }

    public EventDataExt getOem() {
        return eventDataExt;
    }

    /**
     * Requires eventDataExt to be set. Without decoded RawEventData it is null, and this accessor
     * and the five after it throw NullPointerException.
     */
    public byte getOemEventDirAndType() {
        return eventDataExt.getEventDirAndType();
    }

    public byte getOemSensorTypeCode() {
        return eventDataExt.getSensorType();
    }

    public byte getOemEventData1() {
        return eventDataExt.getEventData1();
    }

    public byte getOemEventData2() {
        return eventDataExt.getEventData2();
    }

    public byte getOemEventData3() {
        return eventDataExt.getEventData3();
    }

    public String getSensorName() {
        return eventDataExt.getSensorName();
    }

    public SmcLogEntryExt getSmcLogEntryExt() {
        return smcLogEntryExt;
    }

    /**
     * Jackson passes the whole Oem object here. Any failure inside, such as a missing required key
     * or a bad hex string, is rethrown as UnhandledException carrying the raw Oem JSON.
     */
    @JsonProperty("Oem")
    public void setOem(JsonNode jsonNode) {
        try {
            JsonNode velveraNode = jsonNode.get("Velvera");
            // Without the nested OEM node, neither extension is built.
            if (velveraNode == null) {
                return;
            }
            if (velveraNode.get("Interface") != null) {
                setSmcLogEntryExt(velveraNode);
            }


            // Checked independently of Interface, so an entry can carry both extensions, only one,
            // or none.
            JsonNode rawEventDataNode = velveraNode.get("RawEventData");
            if (rawEventDataNode != null) {
                setupEventDataExt(rawEventDataNode);
            }
        } catch (Exception e) {
            throw new UnhandledException("Parse oem fields failed, the raw message is " + jsonNode.toString(), e);
        }

    }

    private void setupEventDataExt(JsonNode node) {
        // EventDirAndType, SensorType and SensorName are required: if one is missing, get returns
        // null and asText throws.
        byte eventDirAndType = ByteUtil.parseHexStringToByte(node.get("EventDirAndType").asText());
        byte sensorTypeByte = ByteUtil.parseHexStringToByte(node.get("SensorType").asText());
        String sensorName = node.get("SensorName").asText();

        byte eventData1;
        byte eventData2;
        byte eventData3;

        // The presence of EventData1 alone decides where the bytes come from; EventData2 and
        // EventData3 are then assumed present too.
        boolean hasEventData = node.get("EventData1") != null;
        if (!hasEventData) {
            if (messageId == null) {
                // MessageId comes later in the payload: the event data are set up when it is read
                pendingRawEventData = node;
                return;
            }
            // Without explicit event data fields, the bytes are taken from the message id
            byte[] messageIdBytes = ByteUtil.parseHexStringToBytes(messageId);
            eventData1 = messageIdBytes[0];
            eventData2 = messageIdBytes[1];
            eventData3 = messageIdBytes[2];
        } else {
            eventData1 = ByteUtil.parseHexStringToByte(node.get("EventData1").asText());
            eventData2 = ByteUtil.parseHexStringToByte(node.get("EventData2").asText());
            eventData3 = ByteUtil.parseHexStringToByte(node.get("EventData3").asText());
        }
        eventDataExt = new EventDataExt(eventDirAndType, sensorTypeByte, sensorName, eventData1, eventData2, eventData3);
    }

    /**
     * Called only when Interface exists. User, Source and Category are each optional and are left
     * unset when absent.
     */
    private void setSmcLogEntryExt(JsonNode velveraNode) {
        JsonNode interfaceNode = velveraNode.get("Interface");
        JsonNode userNode = velveraNode.get("User");
        JsonNode sourceNode = velveraNode.get("Source");
        JsonNode categoryNode = velveraNode.get("Category");
        smcLogEntryExt = new SmcLogEntryExt();
        if (interfaceNode != null) {
            smcLogEntryExt.setInterface(interfaceNode.asText());
        }
        if (userNode != null) {
            smcLogEntryExt.setUser(userNode.asText());
        }
        if (sourceNode != null) {
            smcLogEntryExt.setSource(sourceNode.asText());
        }
        if (categoryNode != null) {
            smcLogEntryExt.setCategory(categoryNode.asText());
        }
    }

    /**
     * Jackson uses this setter for MessageId, and a deferred RawEventData node is decoded here.
     * Errors on this path are not wrapped in UnhandledException, since they do not arise inside
     * setOem.
     */
    @JsonProperty("MessageId")
    public void setMessageId(String messageId) {
        this.messageId = messageId;
        if (pendingRawEventData != null) {
            setupEventDataExt(pendingRawEventData);
        }
    }

    public void setEventDataExt(EventDataExt eventDataExt) {
        this.eventDataExt = eventDataExt;
    }
}
