/*
 * Immutable holder of a sensor name and five raw bytes, set once by the constructor and returned
 * unchanged by the getters.
 */
package com.intel.podm.client.resources.redfish;

public class EventDataExt {
    /**
     * Java bytes are signed, so a stored 0xF0 reads back as -16; use value & 0xFF for the 0 to 255
     * form.
     */
    private final byte eventDirAndType;
    private final byte sensorType;
    private final String sensorName;
    private final byte eventData1;
    private final byte eventData2;
    private final byte eventData3;

    public EventDataExt(byte eventDirAndType, byte sensorType, String sensorName,
                        byte eventData1, byte eventData2, byte eventData3) {
        this.eventDirAndType = eventDirAndType;
        this.sensorType = sensorType;
        this.sensorName = sensorName;
        this.eventData1 = eventData1;
        this.eventData2 = eventData2;
        this.eventData3 = eventData3;
    }

    public byte getEventDirAndType() {
        return eventDirAndType;
    }

    public byte getSensorType() {
        return sensorType;
    }

    public String getSensorName() {
        return sensorName;
    }

    public byte getEventData1() {
        return eventData1;
    }

    public byte getEventData2() {
        return eventData2;
    }

    public byte getEventData3() {
        return eventData3;
    }
}
