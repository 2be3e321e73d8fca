/*
 * Mutable aggregate for one power supply: its index, its PSModelRevision and its SensorBean list.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;

import java.util.List;

public class PowerSupply {
    /**
     * Primitive int that defaults to 0, unlike the Optional index in PSModelRevision.
     */
    private int index;
    private PSModelRevision modelRevision;
    private List<SensorBean> sensors;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PSModelRevision getModelRevision() {
        return modelRevision;
    }

    public void setModelRevision(PSModelRevision modelRevision) {
        this.modelRevision = modelRevision;
    }

    public List<SensorBean> getSensors() {
        return sensors;
    }

    public void setSensors(List<SensorBean> sensors) {
        this.sensors = sensors;
    }
}
