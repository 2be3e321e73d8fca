/*
 * Mutable holder for one sensor's reading, unit, monitoring flags, severity, state and threshold
 * settings. Every field has a plain getter and setter with no checks, so keeping limits, flags and
 * severity consistent is up to whoever fills it.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.plugin.SeverityEnum;

public class SensorBean {
    private String name;
    /**
     * Held as a plain int code, not an enum, so any value is accepted.
     */
    private int sensorType;
    private int index;
    /**
     * The numeric fields start at 0 and the booleans at false until set, so an unset limit or
     * reading cannot be told apart from a real zero.
     */
    private double reading;
    private String unit;
    /**
     * monitored and scanningDisabled are separate flags; nothing here keeps them consistent with
     * each other.
     */
    private boolean monitored;
    private boolean scanningDisabled;
    /**
     * The only object field besides name and unit; it stays null until setSeverity is called.
     */
    private SeverityEnum severity;
    /**
     * A raw int with no range check.
     */
    private int state;
    /**
     * Six assertion flags whose names line up with the NR, C and NC limits further down.
     */
    private boolean uNRAssertionEnabled;
    private boolean uCAssertionEnabled;
    private boolean uNCAssertionEnabled;
    private boolean lNRAssertionEnabled;
    private boolean lCAssertionEnabled;
    private boolean lNCAssertionEnabled;
    /**
     * Only four mask flags exist: there are none for UNC or LNC, unlike the assertion flags above.
     */
    private boolean uNRMaskEnabled;
    private boolean uCMaskEnabled;
    private boolean lNRMaskEnabled;
    private boolean lCMaskEnabled;
    /**
     * Eight limits: NR, C and NC on each side, plus hiLimit and lowLimit, which have no matching
     * flag.
     */
    private double hiNRLimit;
    private double hiLimit;
    private double hiCLimit;
    private double hiNCLimit;
    private double lowNRLimit;
    private double lowLimit;
    private double lowCLimit;
    private double lowNCLimit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isMonitored() {
        return monitored;
    }

    public void setMonitored(boolean monitored) {
        this.monitored = monitored;
    }

    public boolean isScanningDisabled() {
        return scanningDisabled;
    }

    public void setScanningDisabled(boolean scanningDisabled) {
        this.scanningDisabled = scanningDisabled;
    }

    public SeverityEnum getSeverity() {
        return severity;
    }

    /**
     * Accepts null, which SeverityExitCodeConverter.convert would reject with a
     * NullPointerException.
     */
    public void setSeverity(SeverityEnum severity) {
        this.severity = severity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The accessors capitalise the first letter of the field name, so uNRAssertionEnabled is
     * reached through isUNRAssertionEnabled and setUNRAssertionEnabled.
     */
    public boolean isUNRAssertionEnabled() {
        return uNRAssertionEnabled;
    }

    public void setUNRAssertionEnabled(boolean uNRAssertionEnabled) {
        this.uNRAssertionEnabled = uNRAssertionEnabled;
    }

    public boolean isUCAssertionEnabled() {
        return uCAssertionEnabled;
    }

    public void setUCAssertionEnabled(boolean uCAssertionEnabled) {
        this.uCAssertionEnabled = uCAssertionEnabled;
    }

    public boolean isUNCAssertionEnabled() {
        return uNCAssertionEnabled;
    }

    public void setUNCAssertionEnabled(boolean uNCAssertionEnabled) {
        this.uNCAssertionEnabled = uNCAssertionEnabled;
    }

    public boolean isLNRAssertionEnabled() {
        return lNRAssertionEnabled;
    }

    public void setLNRAssertionEnabled(boolean lNRAssertionEnabled) {
        this.lNRAssertionEnabled = lNRAssertionEnabled;
    }

    public boolean isLCAssertionEnabled() {
        return lCAssertionEnabled;
    }

    public void setLCAssertionEnabled(boolean lCAssertionEnabled) {
        this.lCAssertionEnabled = lCAssertionEnabled;
    }

    public boolean isLNCAssertionEnabled() {
        return lNCAssertionEnabled;
    }

    public void setLNCAssertionEnabled(boolean lNCAssertionEnabled) {
        this.lNCAssertionEnabled = lNCAssertionEnabled;
    }

    public boolean isUNRMaskEnabled() {
        return uNRMaskEnabled;
    }

    public void setUNRMaskEnabled(boolean uNRMaskEnabled) {
        this.uNRMaskEnabled = uNRMaskEnabled;
    }

    public boolean isUCMaskEnabled() {
        return uCMaskEnabled;
    }

    public void setUCMaskEnabled(boolean uCMaskEnabled) {
        this.uCMaskEnabled = uCMaskEnabled;
    }

    public boolean isLNRMaskEnabled() {
        return lNRMaskEnabled;
    }

    public void setLNRMaskEnabled(boolean lNRMaskEnabled) {
        this.lNRMaskEnabled = lNRMaskEnabled;
    }

    public boolean isLCMaskEnabled() {
        return lCMaskEnabled;
    }

    public void setLCMaskEnabled(boolean lCMaskEnabled) {
        this.lCMaskEnabled = lCMaskEnabled;
    }

    public double getHiNRLimit() {
        return hiNRLimit;
    }

    public void setHiNRLimit(double hiNRLimit) {
        this.hiNRLimit = hiNRLimit;
    }

    public double getHiLimit() {
        return hiLimit;
    }

    public void setHiLimit(double hiLimit) {
        this.hiLimit = hiLimit;
    }

    public double getHiCLimit() {
        return hiCLimit;
    }

    public void setHiCLimit(double hiCLimit) {
        this.hiCLimit = hiCLimit;
    }

    public double getHiNCLimit() {
        return hiNCLimit;
    }

    public void setHiNCLimit(double hiNCLimit) {
        this.hiNCLimit = hiNCLimit;
    }

    public double getLowNRLimit() {
        return lowNRLimit;
    }

    public void setLowNRLimit(double lowNRLimit) {
        this.lowNRLimit = lowNRLimit;
    }

    public double getLowLimit() {
        return lowLimit;
    }

    public void setLowLimit(double lowLimit) {
        this.lowLimit = lowLimit;
    }

    public double getLowCLimit() {
        return lowCLimit;
    }

    public void setLowCLimit(double lowCLimit) {
        this.lowCLimit = lowCLimit;
    }

    public double getLowNCLimit() {
        return lowNCLimit;
    }

    public void setLowNCLimit(double lowNCLimit) {
        this.lowNCLimit = lowNCLimit;
    }
}
